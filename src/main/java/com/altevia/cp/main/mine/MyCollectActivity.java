/*
 * Lists the user's collected cards from "my/collections" and opens a detail page for a tapped row.
 * initView shows the empty view, sets up the recycler with the adapter and layout manager, and
 * sends the request. The callback parses the reply into BankCardInfo, and bindData2View either
 * fills mDatas and shows the list, or shows the empty view. Each row keeps its PackageCreditCard
 * as a view tag, which the item click listener reads back. Views are looked up through
 * findCachedViewById, which remembers each findViewById result by id.
 */
package com.altevia.cp.main.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.BankCardInfo;
import com.altevia.cp.entities.PackageCreditCard;
import com.altevia.cp.main.mine.setting.BankPackageDetailActivity;
import com.altevia.cp.utils.ImageLoader;
import com.altevia.cp.view.TitleBar;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class MyCollectActivity extends AbsBaseActivity {
    /**
     * This map is created on first lookup.
     */
    private HashMap<Integer, View> cachedViews;
    /**
     * This is the same list object given to the adapter, so changing it and calling
     * notifyDataSetChanged updates the rows.
     */
    private ArrayList<PackageCreditCard> mDatas = new ArrayList<>();
    private BaseQuickAdapter<PackageCreditCard, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<PackageCreditCard, BaseViewHolder>(R.layout.item_mine_bank_packages, mDatas) {
        @Override
        protected void convert(BaseViewHolder helper, PackageCreditCard card) {
            // A null entry leaves the row's views and tag as they were.
            if (card != null) {
                ImageLoader.loadImage(mActivity, (ImageView) helper.getView(R.id.iv_mine_bink_package_logo), card.getIconUrl());
                helper.setText(R.id.tv_mine_bink_package_bankName, card.getBankName());
                String bankCardNo = card.getNameOnCard();
                // With nameOnCard "Gold" and bankCardNo "6789", the label reads "Gold(6789)".
                bankCardNo += "(" + card.getBankCardNo() + ")";
                helper.setText(R.id.tv_mine_bink_package_bankType, bankCardNo);
                // The tag is what the item click listener reads to know which card was tapped.
                helper.itemView.setTag(R.id.cb_item_tag, card);
            }
        }
    };
    private final RequestCallback cardPackListener = new BaseRequestCallback(this) {

        @Override
        public void onReqStart() {
            showLoading(true);
        }

        @Override
        public void onReqFinish() {
            showLoading(false);
        }

        @Override
        public void onSuccess(String result) {

            BankCardInfo cardInfo = JsonUtils.fromJson(result, BankCardInfo.class);

            bindData2View(cardInfo);
        }

    };
    /**
     * Built during field initialization with this activity as its context.
     */
    private final RecyclerView.LayoutManager mManager = new LinearLayoutManager(this);

    @Override
    protected int getLayoutId() {
        return R.layout.mine_collect_packages_activity;
    }

    private void bindData2View(BankCardInfo cardInfo) {
        // A null BankCardInfo shows the empty view and leaves any earlier rows in mDatas
        // untouched.
        if (cardInfo != null) {
            findCachedViewById(R.id.recy_cllect).setVisibility(View.VISIBLE);
            findCachedViewById(R.id.rl_noView).setVisibility(View.GONE);
            // Clearing before addAll makes the reply replace the list rather than append to it.
            mDatas.clear();
            mDatas.addAll(cardInfo.getCreditCards());
            mAdapter.notifyDataSetChanged();
        } else {
            findCachedViewById(R.id.recy_cllect).setVisibility(View.GONE);
            findCachedViewById(R.id.rl_noView).setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected void initView() {
        // The empty view shows first. bindData2View swaps it for the list once data arrives.
        findCachedViewById(R.id.rl_noView).setVisibility(View.VISIBLE);

        ((TitleBar) findCachedViewById(R.id.title_bar)).isBackgroundTransparent(true);

        ((RecyclerView) findCachedViewById(R.id.recy_cllect)).setLayoutManager(mManager);
        ((RecyclerView) findCachedViewById(R.id.recy_cllect)).setAdapter(mAdapter);
        // The request goes out after the adapter is attached, so the reply always has a recycler
        // to fill.
        httpUtil.request(ApiUrls.getUrl("my/collections"), ApiUrls.getBaseParams(false), cardPackListener);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object obj = view.getTag(R.id.cb_item_tag);
                // The instanceof check skips rows whose tag is not a card, such as rows never
                // tagged because their card was null.
                if (obj instanceof PackageCreditCard) {
                    BankPackageDetailActivity.launch(mActivity, BankPackageKeys.getCardKey(), (Serializable) obj,
                            BankPackageDetailActivity.class);
                }
            }

        });
    }

    public void clearFindViewByIdCache() {
        // After clearing, later lookups call findViewById again and cache the fresh result.
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    public View findCachedViewById(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View view = cachedViews.get(id);
        // An id that findViewById cannot find is stored as null, so it is searched again on every
        // call.
        if (view == null) {
            view = findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }
}
