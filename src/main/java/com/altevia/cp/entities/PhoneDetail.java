package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * The phone bill of a number: balance and this month's charge.
 */
public class PhoneDetail implements Serializable {
    private String mobileNo;
    private String balance;
    private String monthFee;
    private String carrier;

    public String getMobileNo() {
        return mobileNo;
    }

    public String getBalance() {
        return balance;
    }

    public String getMonthFee() {
        return monthFee;
    }

    public String getCarrier() {
        return carrier;
    }
}
