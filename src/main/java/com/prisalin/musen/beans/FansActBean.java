/*
 * Wraps a rows list and a total. total is its own field, not derived from rows.size().
 */
package com.prisalin.musen.beans;

import java.util.List;

/**
 * One page of fan activities.
 */
public class FansActBean {
    private List<FansActDetail> rows;
    private int total;

    public List<FansActDetail> getRows() {
        return rows;
    }

    public void setRows(List<FansActDetail> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
