package com.altevia.cp.main.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.altevia.utils.HttpUtil;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Lists life-pay records fetched from "bill/baitiao/queryRecord" and lets the user pay any record
 * whose status is 3.
 */
public final class RecordActivity extends AbsBaseActivity {
    public LifePayHelper mLifePayHelper;
    private HashMap findViewCache;
    private final ArrayList<DealHistory> deals = new ArrayList();
    private final RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this));
    /**
     * Reads the record that the adapter stored under R.id.cb_item_tag. A view without a
     * DealHistory tag does nothing.
     */
    private final View.OnClickListener payClickListener = (View.OnClickListener)(new View.OnClickListener() {
        public final void onClick(View it) {
            Object tag = it.getTag(R.id.cb_item_tag);
            if (tag instanceof DealHistory) {
                RecordActivity.this.handlePayment((DealHistory)tag);
            }

        }
    });
    private final RecyclerView.ItemDecoration decor = (RecyclerView.ItemDecoration)(new RecyclerView.ItemDecoration() {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Leaves a 15dp gap below every item, converted to pixels at the current density.
            outRect.bottom = RecordActivity.this.dip2px(15);
        }
    });
    /**
     * Backed directly by `deals`. Any change to that list must be followed by
     * notifyDataSetChanged.
     */
    private final BaseQuickAdapter<DealHistory, BaseViewHolder> mAdapter = new BaseQuickAdapter<DealHistory, BaseViewHolder>(R.layout.item_record_history_layout, (List<DealHistory>)this.deals) {
        protected void convert(BaseViewHolder helper, DealHistory item) {
            helper.setText(R.id.tv_record_title, (CharSequence)item.getMemo());
            helper.setText(R.id.tv_line1_1, (CharSequence)item.getDesc());
            helper.setText(R.id.tv_line1_2, (CharSequence)item.getMoney());
            helper.setText(R.id.tv_line1_3, (CharSequence)item.getRechargeDes());
            helper.setText(R.id.tv_line2_1, (CharSequence)item.getRechargeDate());
            // A status that is not a decimal integer throws NumberFormatException here. Both
            // branches set visibility because rows are recycled, so a reused row must not keep a
            // previous row's pay button.
            if (Integer.parseInt(item.getRechargeStatus()) == 3) {
                TextView tvPay = (TextView)helper.getView(R.id.tv_record_pay);
                tvPay.setVisibility(View.VISIBLE);
                tvPay.setOnClickListener(RecordActivity.this.payClickListener);
                // The click listener finds the record through this tag.
                tvPay.setTag(R.id.cb_item_tag, item);
            } else {
                TextView tvPay = (TextView)helper.getView(R.id.tv_record_pay);
                tvPay.setVisibility(View.GONE);
            }

        }
    };
    private final RecordActivity.HistoryRequestCallback historyCallback;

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
    private final void handlePayment(DealHistory history) {
        // Types 13, 14 and 15 are paid by order id, the others by trade id.
        boolean isLifePay = StringUtils.equalsAny(history.getType(), "13", "14", "15");
        // This check treats null and "" alike.
        if (TextUtils.isEmpty((CharSequence)history.getTopUpType())) {
            if (isLifePay) {
                this.mLifePayHelper.payOrder(history.getMemo(), history.getDesc(), history.getOrderId(), history.getMoney(), "BLM", (String)null);
            } else {
                this.mLifePayHelper.payTrade(history.getMemo(), history.getDesc(), history.getTradeId(), history.getMoney(), (String)null);
            }
        } else {
            HashMap params = new HashMap();
            params.put("topUpType", history.getTopUpType());
            params.put("money", history.getMoney());
            HttpUtil http = this.httpUtil;
            String url = ApiUrls.getUrl("redEnvelope/queryUsableRedEnvelop");
            Map requestParams = (Map)params;
            // Payment starts only from onSuccess. A failed envelope query starts no payment.
            http.request(url, requestParams, (RequestCallback)(new BaseRequestCallback((Context)this.mActivity) {
                public void onReqStart() {
                    RecordActivity.this.showLoading(true);
                }

                public void onReqFinish() {
                    RecordActivity.this.showLoading(false);
                }

                public void onSuccess(String result) {
                    if (isLifePay) {
                        RecordActivity.this.getMLifePayHelper().payOrder(history.getMemo(), history.getDesc(), history.getOrderId(), history.getMoney(), "BLM", result);
                    } else {
                        RecordActivity.this.getMLifePayHelper().payTrade(history.getMemo(), history.getDesc(), history.getTradeId(), history.getMoney(), result);
                    }

                }
            }));
        }

    }

    public final RecyclerView.ItemDecoration getDecor() {
        return this.decor;
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel. For example, 15dp at density
     * 1.5 gives 22.5 + 0.5 = 23.0, which is 23px.
     */
    public final int dip2px(int dpValue) {
        float scale = this.getResources().getDisplayMetrics().density;
        return (int)((float)dpValue * scale + (float)0.5F);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_history_activity;
    }

    @Override
    protected void initView() {
        // The helper is created before the list is bound, so a pay click always finds it.
        this.mLifePayHelper = new LifePayHelper(this.mActivity, null);
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recy_history);
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recy_history);
        recyclerView.setAdapter((RecyclerView.Adapter)this.mAdapter);
        // The list is still empty here and is filled when historyCallback succeeds.
        this.mAdapter.notifyDataSetChanged();
        ((TitleBar)this._$_findCachedViewById(R.id.title_record_bar)).isBackgroundTransparent(true);
        ((RecyclerView)this._$_findCachedViewById(R.id.recy_history)).addItemDecoration(this.decor);
        HashMap params = new HashMap();
        Map requestParams = (Map)params;
        // This parameter and URL must match the reload in onActivityResult.
        requestParams.put("orderType", "shenghuojiaofei");
        HttpUtil http = this.httpUtil;
        String url = ApiUrls.getUrl("bill/baitiao/queryRecord");
        http.request(url, requestParams, (RequestCallback)this.historyCallback);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 223 with RESULT_OK (-1) reloads the records.
        if (requestCode == 223 && resultCode == -1) {
            HashMap params = new HashMap();
            Map requestParams = (Map)params;
            requestParams.put("orderType", "shenghuojiaofei");
            HttpUtil http = this.httpUtil;
            String url = ApiUrls.getUrl("bill/baitiao/queryRecord");
            http.request(url, requestParams, (RequestCallback)this.historyCallback);
        }

    }

    public void _$_clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    /**
     * Views are cached by id. An id that finds no view caches null and is looked up again on every
     * call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        View view = (View)this.findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.findViewCache.put(id, view);
        }

        return view;
    }

    public RecordActivity() {
        // Created here rather than at the field so that the inner class is bound to this activity
        // instance.
        this.historyCallback = new HistoryRequestCallback((Context)this);
    }

    private final class HistoryRequestCallback extends BaseRequestCallback {

        public void onSuccess(String result) {
            List dtos = ((WhiteQueryRecordResp)JsonUtils.fromJson(result, WhiteQueryRecordResp.class)).getBaitiao();
            // An empty result shows the placeholder and hides the list.
            if (dtos.size() == 0) {
                ((RelativeLayout)RecordActivity.this._$_findCachedViewById(R.id.rl_noView)).setVisibility(View.VISIBLE);
                ((RecyclerView)RecordActivity.this._$_findCachedViewById(R.id.recy_history)).setVisibility(View.GONE);
            } else {
                ((RelativeLayout)RecordActivity.this._$_findCachedViewById(R.id.rl_noView)).setVisibility(View.GONE);
                ((RecyclerView)RecordActivity.this._$_findCachedViewById(R.id.recy_history)).setVisibility(View.VISIBLE);
                // Replaces the contents in place, because the adapter holds this same list
                // instance.
                RecordActivity.this.deals.clear();
                RecordActivity.this.deals.addAll((Collection)dtos);
                RecordActivity.this.mAdapter.notifyDataSetChanged();
            }

        }

        public void onReqStart() {
            RecordActivity.this.showLoading(true);
        }

        public void onReqFinish() {
            RecordActivity.this.showLoading(false);
        }

        HistoryRequestCallback(Context context) {
            super((Context)context);
        }
    }
}
