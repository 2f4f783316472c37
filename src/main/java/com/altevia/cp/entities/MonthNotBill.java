/*
 * Carries one card's unbilled amount and its display text; there are no setters or constructor
 * arguments, so values reach the fields only from outside this class, such as by reflection-based
 * deserialization.
 */
package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * An unbilled amount of a card, for the unbilled pop-up.
 */
public class MonthNotBill implements Serializable {
    private String iconUrl;
    private String bankName;
    private String nameOnCard;
    private String updateMsg;
    /**
     * A double, so with nothing filled in it reads 0.0 rather than null.
     */
    private double amount;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public double getAmount() {
        return amount;
    }
}
