/*
 * Describes the logged-in user; id and mobile number have only getters, while nickname, head path,
 * card count, limit and collet have setters, so only those can be updated in place on the held
 * instance.
 */
package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * The logged-in user as the server describes it.
 */
public class UserInfo implements Serializable {
    private String id;
    private String mobileNo;
    private String nickName;
    private String headPath;
    /**
     * An int, so it reads 0 until something sets it.
     */
    private int cardNum;
    /**
     * Held as text; nothing here parses or checks it.
     */
    private String limit;
    private String collet;

    public String getId() {
        return id;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getCollet() {
        return collet;
    }

    public void setCollet(String collet) {
        this.collet = collet;
    }
}
