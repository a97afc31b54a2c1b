/*
 * Plain holder for one page of UserFollow rows and an int total that reads as 0 until set.
 */
package com.prisalin.musen.beans;

import java.util.List;

/**
 * One page of the user's follows.
 */
public class MyUserFollow {
    private List<UserFollow> rows;
    private int total;

    public List<UserFollow> getRows() {
        return rows;
    }

    public void setRows(List<UserFollow> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
