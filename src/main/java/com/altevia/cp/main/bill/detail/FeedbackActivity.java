/*
 * Sends the text typed in et_feedback to user/save/userComments when the send button is tapped,
 * shows the server's message, and closes only when the server reports success.
 */
package com.altevia.cp.main.bill.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.ResultInfo;
import com.altevia.cp.view.TitleBar;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

import java.util.Map;

/**
 * Feedback: the text goes to user/save/userComments; the screen closes when it is taken.
 */
public class FeedbackActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText("意见反馈").withBackIcon();
        findViewById(R.id.btn_feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = ApiUrls.getBaseParams(false);
                // The field is read at tap time, so each tap sends its current text, and an empty
                // field is sent as an empty string.
                params.put("content", ((EditText) findViewById(R.id.et_feedback)).getText().toString());
                httpUtil.request(ApiUrls.getUrl("user/save/userComments"), params, new BaseRequestCallback(context) {
                    @Override
                    public void onSuccess(String result) {
                        ResultInfo info = JsonUtils.fromJson(result, ResultInfo.class);
                        DialogUtils.showMessage(context, info.getDisplayInfo());
                        // On failure the screen and its text stay, so sending again needs no
                        // retyping.
                        if (info.isOperationResult())
                            finish();
                    }
                });
            }
        });
    }
}
