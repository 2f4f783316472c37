package com.altevia.cp.main.bill.detail.periodwater;

import com.altevia.cp.main.bill.detail.OrderDetailActivity;

/**
 * A DouDou money (豆豆钱) bill.
 */
public class DouDouDetailActivity extends OrderDetailActivity {
}
