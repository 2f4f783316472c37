/*
 * Shows a repayment (还款) screen whose views come from the layout returned by getLayoutId. The
 * @BindView fields are filled by ButterKnife from that layout. initView then sets the title bar
 * text and gives each of the three amount fields only a currency prefix.
 */
package com.altevia.cp.main.bill.paymoney;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.view.TitleBar;

public class PayBackActivity  extends AbsBaseActivity{
    /**
     * ButterKnife fills each annotated field from the view with the matching id in the inflated
     * layout, so every id here must exist in bill_paymoney_payback_activity.
     */
    @BindView(R.id.bar_payback)
    TitleBar barPayback;
    @BindView(R.id.iv_detial_bankIcon)
    ImageView ivDetialBankIcon;
    @BindView(R.id.tv_detail_level1)
    TextView tvDetailLevel1;
    @BindView(R.id.tv_detail_level2)
    TextView tvDetailLevel2;
    @BindView(R.id.tv_detail_level3)
    TextView tvDetailLevel3;
    @BindView(R.id.tv_payback_count)
    TextView tvPaybackCount;
    @BindView(R.id.tv_payback_least)
    TextView tvPaybackLeast;
    @BindView(R.id.tv_payback_pay)
    TextView tvPaybackPay;

    @Override
    protected int getLayoutId() {
        return R.layout.bill_paymoney_payback_activity;
    }

    @Override
    protected void initView() {
        barPayback.setMiddleTitleText("还款");
        // The three amount fields start with just the yen sign and a trailing space, with no
        // number after it.
        tvPaybackCount.setText("¥ ");
        tvPaybackLeast.setText("¥ ");
        tvPaybackPay.setText("¥ ");

    }

    @Override
    protected void initData() {

    }


    /**
     * One method is bound to both view ids; the switch on getId picks the branch for whichever
     * view was tapped.
     */
    @OnClick({R.id.tv_bill_curecity, R.id.btn_child_bills_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bill_curecity:
                break;
            case R.id.btn_child_bills_add:
                break;
        }
    }

}
