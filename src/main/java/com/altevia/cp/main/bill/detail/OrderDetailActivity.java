package com.altevia.cp.main.bill.detail;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.BaseOrder;
import com.altevia.cp.entities.CreditDataBillInfo;
import com.altevia.cp.entities.CreditDataInfo;
import com.altevia.cp.entities.CreditDatailCardInfo;
import com.altevia.cp.view.TitleBar;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

import java.util.Map;

/**
 * The detail of a bill that is not a credit card's (extra key_billinfo): what bill/detail says of
 * it, and its statements.
 */
public abstract class OrderDetailActivity extends AbsBaseActivity {
    protected BaseOrder order;
    private ArrayAdapter<String> bills;

    @Override
    protected int getLayoutId() {
        return R.layout.bill_order_detail_activity;
    }

    @Override
    protected void initView() {
        order = (BaseOrder) getIntent().getSerializableExtra("key_billinfo");
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText(getString(R.string.app_name)).withBackIcon();
        bills = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_order_bills)).setAdapter(bills);
    }

    @Override
    protected void loadData() {
        Map<String, Object> params = ApiUrls.getBaseParams(false);
        params.put("id", order.getOrderId());
        params.put("billId", order.getOrderDetailId());
        httpUtil.request(ApiUrls.getUrl("bill/detail"), params, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String json) {
                CreditDataInfo detail = JsonUtils.fromJson(json, CreditDataInfo.class);
                if (detail == null || detail.getBaseInfo() == null)
                    return;
                CreditDatailCardInfo info = detail.getBaseInfo();
                ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText(info.getBillTitle());
                ((TextView) findViewById(R.id.tv_order_name)).setText(info.getBillName());
                ((TextView) findViewById(R.id.tv_order_balance)).setText("待还 ¥" + info.getNewBalance());
                ((TextView) findViewById(R.id.tv_order_update)).setText(info.getUpdateMsg());
                bills.clear();
                for (CreditDataBillInfo bill : detail.getBillList())
                    bills.add(bill.getBillDate() + "  ¥" + bill.getAmount() + "  " + bill.getDesc());
            }

            @Override
            public void onReqStart() {
                showLoading(true);
            }

            @Override
            public void onReqFinish() {
                showLoading(false);
            }
        });
    }
}
