/*
 * Shows the user's total and available limit: it requests customerCredit/detail with the base
 * parameters, parses the reply as WhiteLimitInfo and writes either the two formatted amounts or
 * the reply's display text into the simple form layout's result view, with the form's submit
 * button hidden.
 */
package com.altevia.cp.main.credit.limit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.WhiteLimitInfo;
import com.altevia.cp.view.TitleBar;
import com.altevia.global.Constants;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

/**
 * Limit management (额度管理): the user's total and available limit from customerCredit/detail.
 */
public class CreditLimitAcitivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_form_activity);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText("额度管理").withBackIcon();
        findViewById(R.id.btn_form_submit).setVisibility(View.GONE);
        httpUtil.request(ApiUrls.getUrl("customerCredit/detail"), ApiUrls.getBaseParams(false), new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String json) {
                WhiteLimitInfo info = JsonUtils.fromJson(json, WhiteLimitInfo.class);
                TextView text = (TextView) findViewById(R.id.tv_form_result);
                // A null parse leaves the text empty; a failed operation or a missing limit shows
                // getDisplayInfo, so only a full success shows the two amounts, each on its own
                // line.
                if (info == null || !info.isOperationResult() || info.getCreditLimit() == null)
                    text.setText(info == null ? "" : info.getDisplayInfo());
                else
                    text.setText("总额度 " + Constants.AMOUNT_FORMAT.format(info.getCreditLimit().getToltalLimit())
                            + "\n可用额度 " + Constants.AMOUNT_FORMAT.format(info.getCreditLimit().getAvailableLimit()));
            }
        });
    }
}
