/*
 * Lists the areas of the city passed as key_city, preceded by an all-areas entry. Tapping a row
 * returns its text as key_area and closes the screen.
 */
package com.altevia.cp.main.discover.discount;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an area of a city (extra key_city), or all of it; returns it as key_area.
 */
public class AreaSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Position 0 is always the all-areas label, and adapter positions index this list directly.
     */
    private final List<String> areas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_speak_news_activity);
        // With no city extra, only the all-areas row is listed.
        String city = getIntent().getStringExtra(FilterConstants.KEY_CITY);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText(city).withBackIcon();
        areas.add("全部区域");
        // Every known city whose name starts with the given name, after any 市 is removed, adds its
        // areas. For example, "X市" is matched against "X", so several matching cities can all
        // contribute.
        for (CityInfoBean known : CityHelper.getInstance().getCityList(this))
            if (city != null && known.getName().startsWith(city.replace("市", "")))
                areas.addAll(known.getAreas());
        ListView list = (ListView) findViewById(R.id.lv_news);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, areas));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns the tapped row's text, so the caller gets the all-areas label itself for
        // position 0.
        setResult(RESULT_OK, new Intent().putExtra(FilterConstants.KEY_AREA, areas.get(position)));
        finish();
    }
}
