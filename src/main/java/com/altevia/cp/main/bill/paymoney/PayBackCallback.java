/*
 * Handles the server reply to a repayment request by parsing it into a NetBankPay. When the
 * operation flag is false it shows the reply's display text in a dialog, and whenever HTML is
 * present it opens a web view screen titled 白条还款 with that HTML. A loading indicator on the owning
 * activity is shown when the request starts and hidden when it finishes.
 */
package com.altevia.cp.main.bill.paymoney;

import android.app.Activity;
import android.content.Intent;

import com.altevia.utils.DialogUtils;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.base.BaseActivity;
import com.altevia.cp.entities.NetBankPay;
import com.altevia.cp.main.common.ShowCancleBlueWebViewActivity;

public class PayBackCallback extends BaseRequestCallback {

    /**
     * Kept so that the callbacks can show dialogs, start activities and cast to BaseActivity for
     * the loading indicator.
     */
    Activity activity;
    public PayBackCallback(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        NetBankPay netBankPay = JsonUtils.fromJson(result,NetBankPay.class);
        if(netBankPay!=null) {
            if (!netBankPay.isOperationResult()) {
                DialogUtils.showMessage(activity, netBankPay.getDisplayInfo());
            }

                // This check runs whatever the operation flag was, so a failed reply that still
                // carries HTML both shows its message and opens the page.
                if (netBankPay.getPayHtml() != null ) {

                    Intent intent = new Intent(activity, ShowCancleBlueWebViewActivity.class);
                    intent.putExtra("string_title","白条还款");
                    intent.putExtra("string_content", netBankPay.getPayHtml());
                    activity.startActivity(intent);
                }

        }
    }

    /**
     * The cast requires that the activity given to the constructor is a BaseActivity; any other
     * Activity throws ClassCastException here.
     */
    @Override
    public void onReqStart() {
        ((BaseActivity) activity).showLoading(true);
    }

    @Override
    public void onReqFinish() {
        ((BaseActivity) activity).showLoading(false);
    }
}
