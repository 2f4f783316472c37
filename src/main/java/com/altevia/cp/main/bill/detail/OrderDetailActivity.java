/*
 * Shows the detail of a bill that is not a card. initView reads the bill into currentOrder, sets
 * up the title bar's menu, and sets up an empty statement list. loadData then asks bill/detail for
 * that bill and fills the texts and the list. loadData reads currentOrder, so initView must run
 * before it. A subclass can change the label of the menu's first item through recordMenu, and
 * clicks on both items go to popMenuClickListener.
 */
package com.altevia.cp.main.bill.detail;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.altevia.cp.R;
import com.altevia.cp.entities.BaseOrder;
import com.altevia.cp.entities.CreditDataBillInfo;
import com.altevia.cp.entities.CreditDataInfo;
import com.altevia.cp.entities.CreditDatailCardInfo;
import com.altevia.cp.utils.PopWindowHelper;
import com.altevia.cp.view.TitleBar;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

import java.util.Arrays;
import java.util.Map;

/**
 * The detail of a bill that is not a credit card's (extra key_billinfo): what bill/detail says of
 * it, and its statements. The title bar's menu opens the bill's records and deletes the bill.
 */
public abstract class OrderDetailActivity extends BaseWithDeleteActivity {
    /**
     * Holds one text row per statement and is filled by loadData.
     */
    private ArrayAdapter<String> bills;

    /** The menu item that opens this bill type's records: repayments, or life-pay records. */
    protected int recordMenu() {
        return R.string.tab_bill_detail_record;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bill_order_detail_activity;
    }

    @Override
    protected void initView() {
        // loadData takes both of its ids from this bill, so the extra is required.
        currentOrder = (BaseOrder) getIntent().getSerializableExtra("key_billinfo");
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText(getString(R.string.app_name)).withBackIcon()
                .setRightIcon(R.mipmap.gengduo).setRightIconListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu is built on each tap, so recordMenu is read at that moment, and
                        // both items share the same popMenuClickListener.
                        PopWindowHelper.showPopMenu(OrderDetailActivity.this, v, Arrays.asList(
                                new PopWindowHelper.MenuItem().setTextRes(recordMenu()).setClickListener(popMenuClickListener),
                                new PopWindowHelper.MenuItem().setTextRes(R.string.tab_bill_detail_delete_card).setClickListener(popMenuClickListener)));
                    }
                });
        bills = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_order_bills)).setAdapter(bills);
    }

    @Override
    protected void loadData() {
        Map<String, Object> params = ApiUrls.getBaseParams(false);
        // id is the bill's order id and billId its detail id, both from the extra read in
        // initView.
        params.put("id", currentOrder.getOrderId());
        params.put("billId", currentOrder.getOrderDetailId());
        httpUtil.request(ApiUrls.getUrl("bill/detail"), params, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String json) {
                CreditDataInfo detail = JsonUtils.fromJson(json, CreditDataInfo.class);
                // A reply that does not parse, or one without base info, leaves the screen as it
                // was.
                if (detail == null || detail.getBaseInfo() == null)
                    return;
                CreditDatailCardInfo info = detail.getBaseInfo();
                ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText(info.getBillTitle());
                ((TextView) findViewById(R.id.tv_order_name)).setText(info.getBillName());
                ((TextView) findViewById(R.id.tv_order_balance)).setText("待还 ¥" + info.getNewBalance());
                ((TextView) findViewById(R.id.tv_order_update)).setText(info.getUpdateMsg());
                // Clearing first makes a reload replace the rows instead of adding to them. Each
                // row is date, amount and description separated by two spaces, so an amount of
                // 120.5 shows as ¥120.5 between the other two.
                bills.clear();
                for (CreditDataBillInfo bill : detail.getBillList())
                    bills.add(bill.getBillDate() + "  ¥" + bill.getAmount() + "  " + bill.getDesc());
            }

            @Override
            public void onReqStart() {
                // The loading indicator shows for the request's whole life and is hidden again in
                // onReqFinish.
                showLoading(true);
            }

            @Override
            public void onReqFinish() {
                showLoading(false);
            }
        });
    }
}
