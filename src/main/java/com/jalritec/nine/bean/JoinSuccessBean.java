/*
 * Pairs a position string with an online flag, both set in the constructor and changeable
 * afterwards. The fields are package-private, so code in the same package can bypass the
 * accessors.
 */
package com.jalritec.nine.bean;

public class JoinSuccessBean {
    String pos;
    boolean isOnline;
    public JoinSuccessBean(String pos,boolean isOnline){
        this.pos = pos;
        this.isOnline = isOnline;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }
}
