/*
 * Credit summary screen that starts two independent requests in onCreate. huanle/queryHuanleCredit
 * fills a list with five verification steps, each labelled with its state. customerCredit/detail
 * opens a LimitAndDefeatDialog with the formatted total limit and the defeat percent. Either
 * response is dropped if it does not parse or its operation result is false, and the two can
 * arrive in either order.
 */
package com.altevia.cp.main.credit;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.KaKaAuthInfo;
import com.altevia.cp.entities.WhiteLimitInfo;
import com.altevia.cp.main.common.LimitAndDefeatDialog;
import com.altevia.cp.view.TitleBar;
import com.altevia.global.Constants;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

/**
 * My credit: which checks are done, from huanle/queryHuanleCredit, and the limit in a
 * LimitAndDefeatDialog.
 */
public class MyCreditActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the news list layout for its titleBar and lv_news list.
        setContentView(R.layout.credit_speak_news_activity);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText("我的信用").withBackIcon();
        final ArrayAdapter<String> rows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_news)).setAdapter(rows);
        httpUtil.request(ApiUrls.getUrl("huanle/queryHuanleCredit"), ApiUrls.getBaseParams(false), new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String json) {
                KaKaAuthInfo info = JsonUtils.fromJson(json, KaKaAuthInfo.class);
                if (info == null || !info.isOperationResult())
                    return;
                // Rows are added in a fixed order: real name, basic info, mobile, credit card,
                // then credit report.
                rows.add("实名认证  " + state(info.getRealNameAuth()));
                rows.add("基本资料  " + state(info.getBasicInfoAuth()));
                rows.add("手机实名  " + state(info.getMobileAuth()));
                rows.add("信用卡认证  " + state(info.getCreditCardAuth()));
                rows.add("央行征信  " + state(info.getZhengXinAuth()));
            }
        });
        // The limit and the share of users it beats, with the ways to raise it or borrow.
        httpUtil.request(ApiUrls.getUrl("customerCredit/detail"), ApiUrls.getBaseParams(false), new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String json) {
                WhiteLimitInfo info = JsonUtils.fromJson(json, WhiteLimitInfo.class);
                // The dialog also needs the credit limit object to be present.
                if (info != null && info.isOperationResult() && info.getCreditLimit() != null)
                    new LimitAndDefeatDialog(MyCreditActivity.this).setDefeatAndLimit(Constants.AMOUNT_FORMAT.format(
                            info.getCreditLimit().getToltalLimit()), info.getCreditLimit().getDefeatPercent()).show();
            }
        });
    }

    /**
     * Maps "2" to the first label, "1" to the second, and anything else, null included, to the
     * third. For example, state("1") gives the middle label.
     */
    private static String state(String step) {
        return "2".equals(step) ? "已完成" : "1".equals(step) ? "认证中" : "未完成";
    }
}
