/*
 * Screen listing news of one type. onCreate sets the title from the news_title extra and attaches
 * an empty ArrayAdapter. It then requests creditManual/queryList with the news_type extra and page
 * 0, and appends the returned body list when it arrives. A row tap opens that item's content URL
 * in ShowWithWebViewActivity, titled with the item's title.
 */
package com.altevia.cp.main.credit;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.NewsInfo;
import com.altevia.cp.entities.SpeakInfo;
import com.altevia.cp.main.common.ShowWithWebViewActivity;
import com.altevia.cp.view.TitleBar;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The news of one type (extras news_title, news_type); a row opens its page.
 */
public class CreditSpeakNewsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ArrayAdapter<NewsInfo> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_speak_news_activity);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText(getIntent().getStringExtra("news_title")).withBackIcon();
        ListView list = (ListView) findViewById(R.id.lv_news);
        // ArrayAdapter shows each NewsInfo as its toString() text.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        Map<String, Object> map = new HashMap<>();
        map.put("newsType", getIntent().getStringExtra("news_type"));
        // Only page 0 is requested; no further pages are loaded.
        map.put("pageNum", "0");
        httpUtil.request(ApiUrls.getUrl("creditManual/queryList"), map, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String json) {
                SpeakInfo speakInfo = JsonUtils.fromJson(json, SpeakInfo.class);
                // A response that fails to parse leaves the list empty.
                if (speakInfo != null)
                    adapter.addAll(speakInfo.getBodyList());
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps come only from rows already added, so position is within the adapter.
        NewsInfo info = adapter.getItem(position);
        ShowWithWebViewActivity.launch(this, info.getTitle(), info.getContentUrl(), ShowWithWebViewActivity.class);
    }
}
