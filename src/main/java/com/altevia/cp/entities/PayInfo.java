/*
 * Wraps one amount to pay, as text, set once in the constructor and only read afterwards.
 */
package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * An amount to pay.
 */
public class PayInfo implements Serializable {
    private String money;

    public PayInfo(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }
}
