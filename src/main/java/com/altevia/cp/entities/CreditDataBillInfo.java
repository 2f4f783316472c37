package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * A statement of a credit card: its month and amount.
 */
public class CreditDataBillInfo implements Serializable {
    private String billDate;
    private String amount;
    private String desc;

    public String getBillDate() {
        return billDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDesc() {
        return desc;
    }
}
