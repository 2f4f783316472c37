/*
 * Holds one red envelope as text fields with getters only; nothing here parses them, so the amount
 * and effective date keep whatever format they arrive in, and the status comes as ready-made
 * display text.
 */
package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * A red envelope: amount, validity, name, description, status text and type.
 */
public class RedPaperInfo implements Serializable {
    private String amount;
    private String effectiveDate;
    private String name;
    private String description;
    private String redPaperStatueString;
    private String type;

    public String getAmount() {
        return amount;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getRedPaperStatueString() {
        return redPaperStatueString;
    }

    public String getType() {
        return type;
    }
}
