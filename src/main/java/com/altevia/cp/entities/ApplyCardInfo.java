/*
 * Holds one card offer for a list of cards to apply for. Its setters return this, so an item can
 * be built in one chained expression, e.g. new ApplyCardInfo().setIconUrl(u).setBankName(n).
 */
package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * A card one can apply for: its picture, name and description.
 */
public class ApplyCardInfo implements Serializable {
    private String iconUrl;
    private String bankName;
    private String bankDesri;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankDesri() {
        return bankDesri;
    }

    public ApplyCardInfo setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public ApplyCardInfo setBankName(String bankName) {
        this.bankName = bankName;
        return this;
    }

    public ApplyCardInfo setBankDesri(String bankDesri) {
        this.bankDesri = bankDesri;
        return this;
    }
}
