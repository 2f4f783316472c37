package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * A service of the card's bank: its name and how to reach it.
 */
public class BankServiceInfo implements Serializable {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
