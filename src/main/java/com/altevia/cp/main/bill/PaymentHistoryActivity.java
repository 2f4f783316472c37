/*
 * Lists payment records as text rows: the adapter is attached empty, then filled from the
 * bill/life/getBillPayRecord reply. The request carries the base parameters, plus orderId only
 * when an order came in the extra.
 */
package com.altevia.cp.main.bill;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.BaseOrder;
import com.altevia.cp.entities.DealHistory;
import com.altevia.cp.view.TitleBar;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

import java.util.List;
import java.util.Map;

/**
 * The repayments made: of the bill given as key_billinfo, or of all bills.
 */
public class PaymentHistoryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_speak_news_activity);
        String title = getIntent().getStringExtra("string_title");
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText(title == null ? "还款记录" : title).withBackIcon();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_news)).setAdapter(adapter);
        Map<String, Object> params = ApiUrls.getBaseParams(false);
        BaseOrder order = (BaseOrder) getIntent().getSerializableExtra("key_billinfo");
        // Any BaseOrder subclass works, since the extra is read as BaseOrder; without it, no
        // orderId is sent.
        if (order != null)
            params.put("orderId", order.getOrderId());
        httpUtil.request(ApiUrls.getUrl("bill/life/getBillPayRecord"), params, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String json) {
                List<DealHistory> records = JsonUtils.fromJsonList(json, DealHistory.class);
                // A reply that does not parse as a list adds nothing and leaves the list empty,
                // with no message shown here; each add refreshes the list, as ArrayAdapter
                // notifies on change by default.
                if (records != null)
                    for (DealHistory record : records)
                        adapter.add(record.getRechargeDate() + "  " + record.getMemo() + "  ¥" + record.getMoney());
            }
        });
    }
}
