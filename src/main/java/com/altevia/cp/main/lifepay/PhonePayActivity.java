/*
 * Tops up a phone number shown from the PhoneDetail extra. The user enters an amount, which is
 * sent with the number and the order id to baitiao/use/rechargeByPhone. A successful reply is
 * handed to LifePayHelper. That helper either opens a bank page for the result or reports that
 * payment is done, and in the second case this screen shows a message and closes.
 */
package com.altevia.cp.main.lifepay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.BaseOrder;
import com.altevia.cp.entities.PhoneDetail;
import com.altevia.cp.main.lifepay.helper.LifePayHelper;
import com.altevia.cp.view.TitleBar;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.JsonUtils;
import com.altevia.cp.entities.NetBankPay;
import com.altevia.utils.net.BaseRequestCallback;

import java.util.Map;

/**
 * Tops up a phone (extras "4": its PhoneDetail, key_billinfo: the bill) through
 * baitiao/use/rechargeByPhone; the payment goes on through LifePayHelper.
 */
public class PhonePayActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_form_activity);
        // Both extras are expected. The phone is read right away to fill the summary text, and the
        // order is read on submit.
        final PhoneDetail phone = (PhoneDetail) getIntent().getSerializableExtra("4");
        final BaseOrder order = (BaseOrder) getIntent().getSerializableExtra("key_billinfo");
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText("话费充值").withBackIcon();
        ((TextView) findViewById(R.id.tv_form_result)).setText(phone.getMobileNo() + "（" + phone.getCarrier() + "）\n余额 ¥"
                + phone.getBalance() + "  本月话费 ¥" + phone.getMonthFee());
        // The amount field is created in code and added to the form's container instead of coming
        // from the layout.
        final EditText money = new EditText(this);
        money.setHint("充值金额");
        ((LinearLayout) findViewById(R.id.ll_form)).addView(money);
        findViewById(R.id.btn_form_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked. The amount is sent as the typed text, unvalidated.
                if (TextUtils.isEmpty(money.getText())) {
                    DialogUtils.showMessage(context, "请填写充值金额");
                    return;
                }
                // Base request parameters are extended with the number, the amount and the order
                // id.
                Map<String, Object> params = ApiUrls.getBaseParams(false);
                params.put("mobileNo", phone.getMobileNo());
                params.put("money", money.getText().toString());
                params.put("orderId", order.getOrderId());
                httpUtil.request(ApiUrls.getUrl("baitiao/use/rechargeByPhone"), params, new BaseRequestCallback(context) {
                    @Override
                    public void onSuccess(String result) {
                        NetBankPay pay = JsonUtils.fromJson(result, NetBankPay.class);
                        // A reply that cannot be parsed shows a generic failure message. A reply
                        // that reports failure shows the server's own message.
                        if (pay == null || !pay.isOperationResult()) {
                            DialogUtils.showMessage(context, pay == null ? "充值失败" : pay.getDisplayInfo());
                            return;
                        }
                        // The helper gets no fragment, so any bank page is started from the
                        // activity for request code 223.
                        LifePayHelper helper = new LifePayHelper(activity, null);
                        // The callback must be set before pay is called. It runs only when the
                        // reply has no pay page, and it shows success and closes this screen.
                        helper.setFinishCallback(new LifePayHelper.FinishCallback() {
                            @Override
                            public void finish(String orderId) {
                                DialogUtils.showMessage(context, "充值成功");
                                PhonePayActivity.this.finish();
                            }
                        });
                        // The raw reply is passed on and parsed again by the helper. If a bank
                        // page opens, this screen stays and the callback is not used.
                        helper.pay(result);
                    }
                }, true);
            }
        });
    }
}
