package com.altevia.cp.main.bill.detail.periodwater;

import com.altevia.cp.main.bill.detail.OrderDetailActivity;

/**
 * An instalment platform's bill.
 */
public class BillPeriodActivity extends OrderDetailActivity {
}
