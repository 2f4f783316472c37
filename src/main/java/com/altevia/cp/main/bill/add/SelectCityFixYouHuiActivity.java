/*
 * Lists the cities an offer runs in and returns the one tapped. onCreate first sets up an empty
 * adapter. It then asks spe/activity/queryCityByPromoNo with the speNo extra and fills the adapter
 * when the answer arrives. onItemClick reads the tapped city back from that adapter, so until the
 * answer comes there are no rows to tap.
 */
package com.altevia.cp.main.bill.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.CityInfoBean;
import com.altevia.cp.view.TitleBar;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks one of the cities an offer (extra speNo) runs in; the current one (local_city) is shown
 * in the title. Returns the city as key_city (a CityInfoBean) and city_name.
 */
public class SelectCityFixYouHuiActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ArrayAdapter<CityInfoBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_speak_news_activity);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText("当前城市：" + getIntent().getStringExtra("local_city"))
                .withBackIcon();
        ListView list = (ListView) findViewById(R.id.lv_news);
        // The adapter starts with no list, and rows are added only in the request's onSuccess
        // below.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        Map<String, Object> param = new HashMap<>();
        param.put("speNo", getIntent().getStringExtra("speNo"));
        httpUtil.request(ApiUrls.getUrl("spe/activity/queryCityByPromoNo"), param, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String result) {
                List<CityInfoBean> cities = JsonUtils.fromJsonList(result, CityInfoBean.class);
                // A reply that does not parse into a list leaves the list empty and raises no
                // error.
                if (cities != null)
                    adapter.addAll(cities);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityInfoBean city = adapter.getItem(position);
        // The name is also sent on its own as city_name, next to the whole bean under key_city.
        setResult(RESULT_OK, new Intent().putExtra("key_city", city).putExtra("city_name", city.getName()));
        finish();
    }
}
