/*
 * Extends the common reply with a nested credit limit; creditLimit stays null until filled in, so
 * callers need a null check before reading its amounts.
 */
package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * A white-note credit limit.
 */
public class WhiteLimitInfo extends ResultInfo {
    private CreditLimit creditLimit;

    public CreditLimit getCreditLimit() {
        return creditLimit;
    }

    /**
     * Static nested, so it exists without an outer instance; Serializable because it sits inside a
     * serializable reply.
     */
    public static class CreditLimit implements Serializable {
        private double availableLimit;
        private double toltalLimit;
        /**
         * Text, not a number.
         */
        private String defeatPercent;

        public double getAvailableLimit() {
            return availableLimit;
        }

        public double getToltalLimit() {
            return toltalLimit;
        }

        public String getDefeatPercent() {
            return defeatPercent;
        }
    }
}
