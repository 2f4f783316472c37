package com.altevia.cp.main.mine;

/**
 * The extras of the card package screens.
 */
public class BankPackageKeys {
    public static String getCardKey() {
        return "key_card";
    }
}
