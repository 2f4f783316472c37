package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * A spending category of a credit card and its share.
 */
public class CreditAnalyzeInfo implements Serializable {
    private String category;
    private String amount;
    private String percent;

    public String getCategory() {
        return category;
    }

    public String getAmount() {
        return amount;
    }

    public String getPercent() {
        return percent;
    }
}
