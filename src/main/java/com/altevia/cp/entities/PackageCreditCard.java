package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * A credit card of the card package: bank, logo, name on the card and number.
 */
public class PackageCreditCard implements Serializable {
    private String iconUrl;
    private String bankName;
    private String nameOnCard;
    private String bankCardNo;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    @Override
    public String toString() {
        return bankName + " " + nameOnCard + "(" + bankCardNo + ")";
    }
}
