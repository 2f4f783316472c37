package com.altevia.cp.entities;

/**
 * A payment started: the bank page to show, as HTML.
 */
public class NetBankPay extends ResultInfo {
    private String payHtml;

    public String getPayHtml() {
        return payHtml;
    }
}
