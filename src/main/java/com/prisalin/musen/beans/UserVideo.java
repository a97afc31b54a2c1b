package com.prisalin.musen.beans;

import java.util.List;

/**
 * One page of a cooperation user's videos or fan groups.
 */
public class UserVideo {
    private List<UserVideoDetail> rows;
    private int total;

    public List<UserVideoDetail> getRows() {
        return rows;
    }

    public void setRows(List<UserVideoDetail> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
