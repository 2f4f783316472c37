/*
 * Lists the cities from CityHelper, shows the caller's current city (key_city) in the title, and
 * on a tap returns RESULT_OK with that city's name under key_city and closes.
 */
package com.altevia.cp.main.credit.card;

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
import com.altevia.global.CityHelper;

import java.util.List;

/**
 * Picks a city; started with its current one as key_city, returns the picked one as key_city.
 */
public class SelectCityActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Kept so onItemClick can map the tapped position back to the same list the adapter shows.
     */
    private List<CityInfoBean> cities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_speak_news_activity);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText("当前：" + getIntent().getStringExtra("key_city")).withBackIcon();
        cities = CityHelper.getInstance().getCityList(this);
        ListView list = (ListView) findViewById(R.id.lv_news);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without this result, as on a back press, the caller gets RESULT_CANCELED and keeps its
        // current city.
        setResult(RESULT_OK, new Intent().putExtra("key_city", cities.get(position).getName()));
        finish();
    }
}
