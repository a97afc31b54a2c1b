/*
 * Plain holder for one page of FansGroup rows and an int total; rows stays null until setRows is
 * called, and total reads as 0 until setTotal is called.
 */
package com.prisalin.musen.beans;

import java.util.List;

/**
 * One page of fan groups.
 */
public class FansGroupList {
    private List<FansGroup> rows;
    private int total;

    public List<FansGroup> getRows() {
        return rows;
    }

    public void setRows(List<FansGroup> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
