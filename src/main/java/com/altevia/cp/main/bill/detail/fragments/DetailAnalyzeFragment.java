/*
 * Lists spending by category through DetailListFragment. newInstance stores the items in the
 * arguments, and row shows each as its category, its amount with ¥ and its percent, separated by
 * two spaces.
 */
package com.altevia.cp.main.bill.detail.fragments;

import com.altevia.cp.entities.CreditAnalyzeInfo;

import java.util.List;

/**
 * Where a card's money went, by category.
 */
public class DetailAnalyzeFragment extends DetailListFragment<CreditAnalyzeInfo> {
    public static DetailAnalyzeFragment newInstance(List<CreditAnalyzeInfo> analyzes) {
        return withItems(new DetailAnalyzeFragment(), analyzes);
    }

    @Override
    protected String row(CreditAnalyzeInfo analyze) {
        return analyze.getCategory() + "  ¥" + analyze.getAmount() + "  " + analyze.getPercent();
    }
}
