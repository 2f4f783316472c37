/*
 * A bank entry built in code, read-only once made: its name, the drawable resource of its logo and
 * a page url. toString returns the name, so any view that prints items through toString shows the
 * bank name.
 */
package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * A bank of the card lists: its name, logo and service page.
 */
public class CardBankItemInfo implements Serializable {
    private String bankName;
    /**
     * An Android resource id, not a url as in the other entities' iconUrl.
     */
    private int iconRes;
    private String url;

    public String getBankName() {
        return bankName;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getUrl() {
        return url;
    }

    public CardBankItemInfo(String bankName, int iconRes, String url) {
        this.bankName = bankName;
        this.iconRes = iconRes;
        this.url = url;
    }

    @Override
    public String toString() {
        return bankName;
    }
}
