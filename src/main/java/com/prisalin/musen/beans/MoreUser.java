/*
 * Plain holder for one page of RecUser rows and an int total that reads as 0 until set.
 */
package com.prisalin.musen.beans;

import java.util.List;

/**
 * One page of cooperation users.
 */
public class MoreUser {
    private List<RecUser> rows;
    private int total;

    public List<RecUser> getRows() {
        return rows;
    }

    public void setRows(List<RecUser> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
