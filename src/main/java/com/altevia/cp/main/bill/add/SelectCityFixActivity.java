/*
 * Shows a list of cities and returns the one tapped to the caller. onCreate keeps the list in
 * cities, taking it from the citys extra or, when that extra is absent, from a copy of
 * CityHelper's full list. onItemClick reads that same list by the tapped position, so the rows and
 * the result follow one order.
 */
package com.altevia.cp.main.bill.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.CityInfoBean;
import com.altevia.cp.view.TitleBar;
import com.altevia.global.CityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a city (extra citys, else all cities); the located city (local_city) is named in the title.
 * Returns it as key_city (a CityInfoBean).
 */
public class SelectCityFixActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private List<CityInfoBean> cities;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_speak_news_activity);
        String located = getIntent().getStringExtra("local_city");
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText(TextUtils.isEmpty(located) ? "选择城市" : "当前定位：" + located)
                .withBackIcon();
        cities = (List<CityInfoBean>) getIntent().getSerializableExtra("citys");
        // A caller that passes no list gets every city, and the adapter is given a new list
        // instead of the helper's own.
        if (cities == null)
            cities = new ArrayList<>(CityHelper.getInstance().getCityList(this));
        ListView list = (ListView) findViewById(R.id.lv_news);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes cities directly because the adapter wraps that same list, and the
        // tapped CityInfoBean is returned whole under key_city.
        setResult(RESULT_OK, new Intent().putExtra("key_city", cities.get(position)));
        finish();
    }
}
