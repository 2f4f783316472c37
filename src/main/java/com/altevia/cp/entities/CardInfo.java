/*
 * One card of the pop-up, as parsed from the server. It holds the icon, the bank and the name on
 * the card, a count, the available limit as a double and interestDay as an int. Every field is
 * read-only.
 */
package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * A card of the longest-free-days pop-up.
 */
public class CardInfo implements Serializable {
    private String iconUrl;
    private String bankName;
    private String nameOnCard;
    private int count;
    private double availableLimit;
    private int interestDay;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public int getCount() {
        return count;
    }

    public double getAvailableLimit() {
        return availableLimit;
    }

    public int getInterestDay() {
        return interestDay;
    }
}
