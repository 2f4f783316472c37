/*
 * Every time the screen resumes, reports the web view's current URL and the device id to the
 * click-tracking endpoint. The reply is ignored, and the loading indicator is shown while the
 * request runs.
 */
package com.altevia.cp.main.common;

import com.altevia.utils.ApiUrls;
import com.altevia.utils.Logger;
import com.altevia.utils.net.BaseRequestCallback;

import java.util.Map;

public class BanKaWebViewActivity extends ShowBlueWebViewActivity {
    @Override
    public void onResume() {
        super.onResume();

        // The common base fields come from getBaseParams(false), and the clicked URL and device id
        // are added on top.
        Map<String, Object> param = ApiUrls.getBaseParams(false);
        param.put("clickUrl", webView.getUrl());
        param.put("deviceid", Logger.getDeviceId(context));
        ApiUrls.getClient(context).request(ApiUrls.getUrl("click/clikcUrl"), param, new BaseRequestCallback(context) {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onReqStart() {
                BanKaWebViewActivity.this.showLoading(true);
            }

            @Override
            public void onReqFinish() {
                BanKaWebViewActivity.this.showLoading(false);
            }
        }, false);
    }
}
