/*
 * Web view screen that loads a base URL plus query parameters taken from the launching intent and
 * lets the user switch the city from the title bar. loadContent reads the URL and parameter map,
 * falls back to 上海 for the city, starts a request that fills cityList with the cities available
 * for speNo, and loads the page. Tapping the right title text opens a city picker under request
 * code 1003. Its result updates the title, the saved city preference and the parameter map, clears
 * the web view's state, and reloads.
 */
package com.altevia.cp.main.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.SharedPrefs;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.cp.R;
import com.altevia.cp.entities.CityInfoBean;
import com.altevia.cp.main.bill.add.SelectCityFixYouHuiActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivieActivity extends ShowBlueWebViewActivity implements View.OnClickListener{
    /**
     * Extra keys written by launchActive and read back in loadContent.
     */
    protected static final String KEY_BASE_URL = "key_base_url";
    protected static final String KEY_PARAM = "key_param";

    protected String baseUrl = "";
    protected HashMap<String,String> params = new HashMap<>();
    protected Drawable dropDownIcon;
    /**
     * Default city, used again in loadContent when the parameters carry no city or an empty one.
     */
    protected String city="上海";
    protected String speNo="";
    SharedPrefs cityPrefs;
    Handler handler = new Handler();
    @Override
    protected void loadContent() {
        super.loadContent();
        cityPrefs = SharedPrefs.getInstance();
        dropDownIcon = getResources().getDrawable(R.mipmap.home2_icon_xiala);
        Intent intent = getIntent();

        baseUrl = intent.getStringExtra(KEY_BASE_URL);
        // The map must be supplied under KEY_PARAM, as launchActive does; if it is absent, params
        // is null and the next line throws.
        params = (HashMap<String, String>) intent.getSerializableExtra(KEY_PARAM);
        speNo = params.get("speNo");
        city = params.get("city");
        if(TextUtils.isEmpty(city)){
            city="上海";
        }

        showLocal("1");
        // Registering this activity as the listener routes taps on the city text to onClick.
        titleBuilder.setRightText(city, this);
        //请求网络获取可用城市列表
        Map<String, Object> param = new HashMap<String,Object>();
        param.put("needCache", false);
        param.put("readCache", false);
        param.put("speNo",speNo);
        // The city list arrives through cityCallback; the page load below does not wait for it.
        httpUtil.request(ApiUrls.getUrl("spe/activity/queryCityByPromoNo"), param, cityCallback);

        loadUrlWithParams(baseUrl,params);
    }

    private void loadUrlWithParams(String baseUrl,Map<String,String> params){
        // Appends each pair as "&key=value", then turns the first "&" into "?". For example, base
        // "u" with {city=X} becomes "u?city=X". Values are not encoded, pair order follows HashMap
        // iteration, and an empty map leaves the URL unchanged. A base URL that already contains
        // "&" has its own first "&" replaced instead.
        StringBuilder builder = new StringBuilder(baseUrl);
        for(String key:params.keySet()){
            builder.append("&").append(key).append("=").append(params.get(key));
        }
        String url = builder.toString().replaceFirst("&","?");
        webView.loadUrl(url);
    }

    @JavascriptInterface
    public void showLocal(String visible){
    }
    @Override
    public void onClick(View view) {
        // Passes the current speNo and city to the picker; its answer returns to onActivityResult
        // under request code 1003.
        Intent intent = new Intent(this, SelectCityFixYouHuiActivity.class);
        intent.putExtra("speNo",speNo);
        intent.putExtra("local_city",city);
        intent.putExtra("select_from",true);
        intent.putExtra("need_bar",false);
        startActivityForResult(intent,1003);
    }
    List<CityInfoBean> cityList = new ArrayList<>();
    protected RequestCallback cityCallback = new BaseRequestCallback(this) {
        @Override
        public void onSuccess(String result) {
            // Cleared before refilling, so a repeated response replaces the list instead of adding
            // duplicate entries.
            cityList.clear();
            cityList.addAll(JsonUtils.fromJsonList(result, CityInfoBean.class));
        }

        @Override
        public void onReqStart() {
            ActivieActivity.this.showLoading(true);
        }

        @Override
        public void onReqFinish() {
            ActivieActivity.this.showLoading(false);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1003) {
            if (resultCode == RESULT_OK) {
                // The picker is expected to return the chosen CityInfoBean under "key_city".
                city = ((CityInfoBean) data.getSerializableExtra("key_city")).getName();
                titleBuilder.setRightText(city);
                cityPrefs.putString("city_name", city);
                // Updating the map makes the reload below carry the new city.
                params.put("city",city);
                // Clearing history, cache and form data before reloading keeps earlier pages for
                // the previous city out of back navigation and out of the reloaded content.
                webView.clearHistory();
                webView.clearCache(true);
                webView.clearFormData();
                loadUrlWithParams(baseUrl,params);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    public static void launchActive(Activity activity,String title,String baseUrl, HashMap<String, String> params) {
        Intent intent = new Intent();
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_BASE_URL, baseUrl);
        intent.putExtra(KEY_PARAM, params);
        intent.setClass(activity, ActivieActivity.class);
        // FLAG_ACTIVITY_NO_USER_ACTION stops the calling activity from receiving onUserLeaveHint
        // for this launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        activity.startActivity(intent);
    }
}
