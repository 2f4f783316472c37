/*
 * A utility bill's detail screen, whose menu's first item reads as pay records instead of the
 * default record label.
 */
package com.altevia.cp.main.bill.detail.periodwater;

import com.altevia.cp.R;
import com.altevia.cp.main.bill.detail.OrderDetailActivity;

/**
 * A utility (水电煤) bill.
 */
public class BillWaterBeforeActivity extends OrderDetailActivity {
    @Override
    protected int recordMenu() {
        return R.string.tab_bill_detail_pay_record;
    }
}
