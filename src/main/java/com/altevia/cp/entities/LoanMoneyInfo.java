/*
 * Holds one loan product's display fields; every setter returns the same instance, so a product
 * can be built in one chained expression, and the class is Serializable so it can be passed as an
 * Intent or Bundle extra.
 */
package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * A loan product: logo, name, description, limit and whether its steps are done.
 */
public class LoanMoneyInfo implements Serializable {
    private String iconUrl;
    private String name;
    private String descri;
    private boolean complete;
    /**
     * Held as text; nothing here parses or checks it.
     */
    private String limit;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getDescri() {
        return descri;
    }

    public boolean isComplete() {
        return complete;
    }

    public String getLimit() {
        return limit;
    }

    /**
     * Returns this rather than void so calls chain, e.g. new
     * LoanMoneyInfo().setName(n).setLimit(l).
     */
    public LoanMoneyInfo setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public LoanMoneyInfo setName(String name) {
        this.name = name;
        return this;
    }

    public LoanMoneyInfo setDescri(String descri) {
        this.descri = descri;
        return this;
    }

    public LoanMoneyInfo setComplete(boolean complete) {
        this.complete = complete;
        return this;
    }

    public LoanMoneyInfo setLimit(String limit) {
        this.limit = limit;
        return this;
    }
}
