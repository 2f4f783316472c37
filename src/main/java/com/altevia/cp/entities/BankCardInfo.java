/*
 * Wraps a server result with a list of credit cards. The list starts empty, so callers can iterate
 * before any cards are filled in.
 */
package com.altevia.cp.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of bankInfoList.
 */
public class BankCardInfo extends ResultInfo {
    private List<PackageCreditCard> creditCards = new ArrayList<>();

    public List<PackageCreditCard> getCreditCards() {
        return creditCards;
    }
}
