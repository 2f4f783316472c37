/*
 * Lists a card's statements through DetailListFragment. newInstance stores them in the arguments,
 * and row shows each as its date, its amount with ¥ and its description.
 */
package com.altevia.cp.main.bill.detail.fragments;

import com.altevia.cp.entities.CreditDataBillInfo;

import java.util.List;

/**
 * The statements of a card.
 */
public class DetailBillFragment extends DetailListFragment<CreditDataBillInfo> {
    public static DetailBillFragment newInstance(List<CreditDataBillInfo> bills) {
        return withItems(new DetailBillFragment(), bills);
    }

    @Override
    protected String row(CreditDataBillInfo bill) {
        return bill.getBillDate() + "  ¥" + bill.getAmount() + "  " + bill.getDesc();
    }
}
