package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * A bank one can pick: its code and name.
 */
public class AuthBankInfo implements Serializable {
    private String bankCode;
    private String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    @Override
    public String toString() {
        return bankName;
    }
}
