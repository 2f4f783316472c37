package com.altevia.cp.entities;

/**
 * The server's switches for this app version: whether the loan block, card applications and credit life show (1) or not (0).
 */
public class CreditSetting extends ResultInfo {
    private int versionCode;
    private int vmoney;
    private int applyCreditCard;
    private int creditLife;

    public int getVersionCode() {
        return versionCode;
    }

    public int getVmoney() {
        return vmoney;
    }

    public int getApplyCreditCard() {
        return applyCreditCard;
    }

    public int getCreditLife() {
        return creditLife;
    }
}
