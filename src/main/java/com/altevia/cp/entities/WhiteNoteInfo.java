/*
 * Collects the white-note activation form as it is filled in: bank name, code and card number,
 * then the contact's name, phone and relation. Every field has a getter and a setter and nothing
 * is checked here, so any field may still be null or empty when the object is read.
 */
package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * What the white-note activation collects: the bank card, and the contact (name, phone, relation).
 */
public class WhiteNoteInfo implements Serializable {
    private String bankName;
    /**
     * Set apart from bankName, so the code and the shown name can disagree if only one of them is
     * updated.
     */
    private String bankCode;
    private String bankCardNo;
    private String userName;
    private String phoneNum;
    private String relation;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
