package com.altevia.cp.main.discover.discount.entities;

import java.io.Serializable;

/**
 * A category of offers, and whether it is the one chosen.
 */
public class DiscountTag implements Serializable {
    private String tag;
    private boolean checked;

    public String getTag() {
        return tag;
    }

    public DiscountTag(String tag) {
        this.tag = tag;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
