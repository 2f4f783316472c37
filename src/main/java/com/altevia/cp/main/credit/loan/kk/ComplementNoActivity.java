/*
 * Card-number completion screen of the card loan flow: it inflates its layout and sets up no views
 * or listeners.
 */
package com.altevia.cp.main.credit.loan.kk;

import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;

/**
 * 补充卡号
 *
 */
public class ComplementNoActivity extends AbsBaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.complement_number_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
}
