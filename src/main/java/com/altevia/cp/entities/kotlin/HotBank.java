/*
 * Describes one recommended bank, fixed at construction with no setters; the logo is an Android
 * resource id, an int, rather than a URL, so it comes from the app's own resources.
 */
package com.altevia.cp.entities.kotlin;

import java.io.Serializable;

/**
 * A bank recommended for applying: logo, name, its offer and the apply page.
 */
public class HotBank implements Serializable {
    private int iconRes;
    private String bankName;
    private String promo;
    private String applyUrl;

    public int getIconRes() {
        return iconRes;
    }

    public String getBankName() {
        return bankName;
    }

    public String getPromo() {
        return promo;
    }

    public String getApplyUrl() {
        return applyUrl;
    }

    public HotBank(int iconRes, String bankName, String promo, String applyUrl) {
        this.iconRes = iconRes;
        this.bankName = bankName;
        this.promo = promo;
        this.applyUrl = applyUrl;
    }
}
