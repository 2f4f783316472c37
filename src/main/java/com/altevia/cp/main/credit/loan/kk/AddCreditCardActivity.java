/*
 * Credit-card screen of the card loan flow: it inflates its layout and sets up no views or
 * listeners.
 */
package com.altevia.cp.main.credit.loan.kk;

import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;

/**
 * 卡卡贷款-添加信用卡
 *
 */
public class AddCreditCardActivity extends AbsBaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.add_creditcard_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
}
