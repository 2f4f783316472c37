/*
 * Shows the user's credit cards as a plain text list and opens a card's detail screen when it is
 * tapped. onCreate attaches an empty ArrayAdapter and the click listener to the list, then
 * requests credit/bankInfoList. The success callback parses a BankCardInfo and appends its credit
 * cards. onItemClick reads the tapped card back from the same adapter and passes it under the
 * BankPackageKeys card key, where BankPackageDetailActivity reads it.
 */
package com.altevia.cp.main.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.BankCardInfo;
import com.altevia.cp.entities.PackageCreditCard;
import com.altevia.cp.main.mine.setting.BankPackageDetailActivity;
import com.altevia.cp.view.TitleBar;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

/**
 * The card package: the user's credit cards from credit/bankInfoList; a card opens its detail.
 */
public class BankPakageActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * The request callback fills this adapter and onItemClick reads cards from it by position.
     * Through simple_list_item_1, each row shows the card's toString text.
     */
    private ArrayAdapter<PackageCreditCard> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_speak_news_activity);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText("卡包").withBackIcon();
        ListView list = (ListView) findViewById(R.id.lv_news);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        // The list stays empty until this answer arrives, and a null parse result leaves it empty.
        httpUtil.request(ApiUrls.getUrl("credit/bankInfoList"), ApiUrls.getBaseParams(false), new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String json) {
                BankCardInfo info = JsonUtils.fromJson(json, BankCardInfo.class);
                if (info != null)
                    adapter.addAll(info.getCreditCards());
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter directly, so the card passed on is the one whose row
        // was tapped.
        launch(this, BankPackageKeys.getCardKey(), adapter.getItem(position), BankPackageDetailActivity.class);
    }
}
