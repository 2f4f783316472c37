/*
 * Lists the user's points entries in a plain text list, reusing the news layout, with each row
 * showing an entry's memo and point value. onCreate attaches an empty adapter and requests
 * points/pointList. The success callback parses a list of PointInfo and adds one row per entry.
 */
package com.altevia.cp.main.mine.setting;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.view.TitleBar;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

import java.util.List;

/**
 * My points: the entries of points/pointList.
 */
public class MyPointsActivity extends BaseActivity {
    /**
     * Each JSON entry is parsed into this shape; points is kept as text and shown exactly as
     * received.
     */
    static class PointInfo {
        String memo;
        String points;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_speak_news_activity);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText("我的积分").withBackIcon();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_news)).setAdapter(adapter);
        httpUtil.request(ApiUrls.getUrl("points/pointList"), ApiUrls.getBaseParams(false), new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String json) {
                List<PointInfo> points = JsonUtils.fromJsonList(json, PointInfo.class);
                // A null parse leaves the list empty. With memo "bonus" and points "10", the row
                // reads "bonus  10", with two spaces between.
                if (points != null)
                    for (PointInfo point : points)
                        adapter.add(point.memo + "  " + point.points);
            }
        });
    }
}
