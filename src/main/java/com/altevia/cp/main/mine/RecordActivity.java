/*
 * Shows the user's payment records in a list and lets the user pay any record whose recharge
 * status is 3. initView creates the LifePayHelper, attaches the adapter backed by deals, and sends
 * the record query. HistoryRequestCallback refills deals from the response, or switches to the
 * empty view when no records come back. A tap on a row's pay button passes that row's DealHistory
 * to handlePayment, which calls the helper. A successful return from the payment screen sends the
 * same query again, so the list shows the new state.
 */
package com.altevia.cp.main.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.DealHistory;
import com.altevia.cp.entities.WhiteQueryRecordResp;
import com.altevia.cp.main.lifepay.helper.LifePayHelper;
import com.altevia.cp.view.TitleBar;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public final class RecordActivity extends AbsBaseActivity {
    /**
     * Created in initView; handlePayment calls it on every pay tap, so it must exist before any
     * row can be tapped.
     */
    public LifePayHelper mLifePayHelper;
    /**
     * Created on first use by findCachedViewById; maps a view id to the view found for it.
     */
    private HashMap<Integer, View> findViewCache;
    /**
     * The same list instance is handed to mAdapter, so HistoryRequestCallback clears and refills
     * it in place and the adapter sees the new rows after notifyDataSetChanged.
     */
    private final ArrayList<DealHistory> deals = new ArrayList<>();
    private final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
    /**
     * One listener shared by all rows; it reads the DealHistory that convert stored under
     * R.id.cb_item_tag and ignores views tagged with anything else.
     */
    private final View.OnClickListener payClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            Object tag = view.getTag(R.id.cb_item_tag);
            if (tag instanceof DealHistory) {
                handlePayment((DealHistory) tag);
            }

        }
    };
    /**
     * Adds a 15 dp gap under every row; at density 2.0 this is dip2px(15) = 30 px.
     */
    private final RecyclerView.ItemDecoration decor = new RecyclerView.ItemDecoration() {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = dip2px(15);
        }
    };
    private final BaseQuickAdapter<DealHistory, BaseViewHolder> mAdapter = new BaseQuickAdapter<DealHistory, BaseViewHolder>(R.layout.item_record_history_layout, deals) {
        protected void convert(BaseViewHolder helper, DealHistory item) {
            helper.setText(R.id.tv_record_title, item.getMemo());
            helper.setText(R.id.tv_line1_1, item.getDesc());
            helper.setText(R.id.tv_line1_2, item.getMoney());
            helper.setText(R.id.tv_line1_3, item.getRechargeDes());
            helper.setText(R.id.tv_line2_1, item.getRechargeDate());
            // The status is a string parsed as an int, so a non-numeric or null status makes
            // parseInt throw. Both branches set visibility because rows are recycled: without the
            // GONE branch, a row reused from a status-3 item would keep its pay button.
            if (Integer.parseInt(item.getRechargeStatus()) == 3) {
                TextView tvPay = helper.getView(R.id.tv_record_pay);
                tvPay.setVisibility(View.VISIBLE);
                tvPay.setOnClickListener(payClickListener);
                // The tag is rewritten on every bind so a recycled button always pays for the item
                // now shown.
                tvPay.setTag(R.id.cb_item_tag, item);
            } else {
                TextView tvPay = helper.getView(R.id.tv_record_pay);
                tvPay.setVisibility(View.GONE);
            }

        }
    };
    /**
     * Assigned in the constructor and reused by both the first load in initView and the reload in
     * onActivityResult.
     */
    private final HistoryRequestCallback historyCallback;

    public final LifePayHelper getMLifePayHelper() {
        return this.mLifePayHelper;
    }

    public final void setMLifePayHelper(LifePayHelper helper) {
        this.mLifePayHelper = helper;
    }

    /**
     * With no top-up type, payment starts at once with a null last argument. Otherwise it first
     * queries usable red envelopes for that top-up type and amount, then passes the raw response
     * into the payment call. mLifePayHelper must already be set, which initView does.
     */
    private void handlePayment(DealHistory history) {
        // Types 13, 14 and 15 are paid by order id, the others by trade id.
        boolean isLifePay = StringUtils.equalsAny(history.getType(), "13", "14", "15");
        if (TextUtils.isEmpty(history.getTopUpType())) {
            if (isLifePay) {
                mLifePayHelper.payOrder(history.getMemo(), history.getDesc(), history.getOrderId(), history.getMoney(), "BLM", null);
            } else {
                mLifePayHelper.payTrade(history.getMemo(), history.getDesc(), history.getTradeId(), history.getMoney(), null);
            }
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("topUpType", history.getTopUpType());
            params.put("money", history.getMoney());
            httpUtil.request(ApiUrls.getUrl("redEnvelope/queryUsableRedEnvelop"), params, new BaseRequestCallback(mActivity) {
                public void onReqStart() {
                    showLoading(true);
                }

                public void onReqFinish() {
                    showLoading(false);
                }

                public void onSuccess(String result) {
                    if (isLifePay) {
                        getMLifePayHelper().payOrder(history.getMemo(), history.getDesc(), history.getOrderId(), history.getMoney(), "BLM", result);
                    } else {
                        getMLifePayHelper().payTrade(history.getMemo(), history.getDesc(), history.getTradeId(), history.getMoney(), result);
                    }

                }
            });
        }

    }

    public final RecyclerView.ItemDecoration getDecor() {
        return this.decor;
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before the cast
     * truncates; 15 dp at density 1.5 gives 22.5 + 0.5 = 23 px.
     */
    public final int dip2px(int dpValue) {
        float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_history_activity;
    }

    @Override
    protected void initView() {
        // Built before the list is filled, so it exists before handlePayment can run.
        mLifePayHelper = new LifePayHelper(mActivity, null);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recy_history);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // deals is still empty here, so the list starts blank until historyCallback fills it.
        mAdapter.notifyDataSetChanged();
        ((TitleBar) findCachedViewById(R.id.title_record_bar)).isBackgroundTransparent(true);
        recyclerView.addItemDecoration(decor);
        Map<String, Object> params = new HashMap<>();
        params.put("orderType", "shenghuojiaofei");
        // First load; the response is handled by historyCallback.
        httpUtil.request(ApiUrls.getUrl("bill/baitiao/queryRecord"), params, historyCallback);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a payment (LifePayHelper.REQUEST_PAY) with RESULT_OK reloads the records.
        if (requestCode == LifePayHelper.REQUEST_PAY && resultCode == RESULT_OK) {
            Map<String, Object> params = new HashMap<>();
            params.put("orderType", "shenghuojiaofei");
            httpUtil.request(ApiUrls.getUrl("bill/baitiao/queryRecord"), params, historyCallback);
        }

    }

    /**
     * After clearing, each id is looked up again with findViewById on its next request.
     */
    public void clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }

    }

    /**
     * Returns the cached view, or calls findViewById and stores the result. A null result is
     * stored too, but get returns null for it, so that id is looked up again on every call.
     */
    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }

        View view = findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * The callback is an inner class, so it is built here with this activity as its Context.
     */
    public RecordActivity() {
        historyCallback = new HistoryRequestCallback(this);
    }

    private final class HistoryRequestCallback extends BaseRequestCallback {

        public void onSuccess(String result) {
            // If the list comes back empty, deals is not cleared: the old rows stay in the adapter
            // and are only hidden behind rl_noView.
            List<DealHistory> dtos = JsonUtils.fromJson(result, WhiteQueryRecordResp.class).getBaitiao();
            if (dtos.size() == 0) {
                findCachedViewById(R.id.rl_noView).setVisibility(View.VISIBLE);
                findCachedViewById(R.id.recy_history).setVisibility(View.GONE);
            } else {
                findCachedViewById(R.id.rl_noView).setVisibility(View.GONE);
                findCachedViewById(R.id.recy_history).setVisibility(View.VISIBLE);
                // Replaces the contents instead of appending, so a reload after payment does not
                // duplicate rows.
                deals.clear();
                deals.addAll(dtos);
                mAdapter.notifyDataSetChanged();
            }

        }

        public void onReqStart() {
            showLoading(true);
        }

        public void onReqFinish() {
            showLoading(false);
        }

        HistoryRequestCallback(Context context) {
            super(context);
        }
    }
}
