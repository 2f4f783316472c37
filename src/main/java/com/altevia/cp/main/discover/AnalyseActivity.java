/*
 * Shows the signed-in user's bills for the current month as a plain text list. On create it sets
 * up the title bar and an empty list, then requests bill/queryNowMonth. If the request succeeds,
 * it fills the list from the parsed BillResult: the month's total first, then one row per bill.
 */
package com.altevia.cp.main.discover;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.BillInfo;
import com.altevia.cp.entities.BillResult;
import com.altevia.cp.view.TitleBar;
import com.altevia.global.GlobalConfig;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

/**
 * Bill analysis: this month's total and the bills it is made of, from bill/queryNowMonth.
 */
public class AnalyseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the layout whose list has the id lv_news. The rows here are plain strings rather
        // than news items.
        setContentView(R.layout.credit_speak_news_activity);
        final TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setMiddleTitleText("账单分析").withBackIcon();
        // The adapter starts empty and is filled only from the request callback. ArrayAdapter.add
        // notifies the list by default, so each added row appears without an explicit refresh.
        final ArrayAdapter<String> rows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_news)).setAdapter(rows);
        httpUtil.request(ApiUrls.getUrl("bill/queryNowMonth"), ApiUrls.getBaseParams(false), new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String json) {
                BillResult result = JsonUtils.fromJson(json, BillResult.class);
                // If the reply cannot be parsed or reports failure, the list stays empty and no
                // message is shown.
                if (result == null || !result.isOperationResult())
                    return;
                // The first row is always the month total, formatted with the shared money format.
                rows.add("本月应还 ¥" + GlobalConfig.MONEY_FORMAT.format(result.getCurMonthAmt()));
                // Each bill adds a row of its title, amount and repay date. The amount is
                // concatenated as returned, unlike the formatted total.
                for (BillInfo bill : result.getOrders())
                    rows.add(bill.getTitle() + "  ¥" + bill.getAmount() + "  " + bill.getRepayDate());
            }
        });
    }
}
