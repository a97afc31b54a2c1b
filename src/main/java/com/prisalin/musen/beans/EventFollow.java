package com.prisalin.musen.beans;

/**
 * EventBus message: the follow state of a user (type 1-4) or fan group (type 5) changed.
 */
public class EventFollow {
    private String uid;
    private int type;
    private int isFollow;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
