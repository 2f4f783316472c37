/*
 * Builds a form screen at runtime from what the subclass names. onCreate sets the shared form
 * layout and titles it. It then adds one single-line EditText per entry of getFormFields into
 * ll_form and remembers each input under its parameter name. The submit button calls submit, which
 * checks each input in turn, copies the trimmed values onto the base request parameters and posts
 * them to getFormPath through httpUtil. The server's display message goes both into tv_form_result
 * and into a dialog, and the screen closes only when the result reports success.
 */
package com.altevia.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altevia.cp.R;
import com.altevia.cp.entities.ResultInfo;
import com.altevia.cp.view.TitleBar;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A screen of labelled inputs sent to one server path; it closes when the server takes them.
 * Subclasses name the title, the path and the inputs (parameter name to hint).
 */
public abstract class FormActivity extends BaseActivity {
    /**
     * Maps each parameter name to its input. Insertion order follows the map from getFormFields,
     * so inputs are checked and sent in the order they are shown.
     */
    private final Map<String, EditText> inputs = new LinkedHashMap<>();

    protected abstract String getFormTitle();

    protected abstract String getFormPath();

    protected abstract Map<String, String> getFormFields();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run first: BaseActivity.onCreate creates httpUtil, which submit uses.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_form_activity);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText(getFormTitle()).withBackIcon();
        LinearLayout form = (LinearLayout) findViewById(R.id.ll_form);
        // Each entry's value becomes the input's hint and its key the parameter name. The
        // iteration order of the subclass's map decides the order on screen.
        for (Map.Entry<String, String> field : getFormFields().entrySet()) {
            EditText input = new EditText(this);
            input.setHint(field.getValue());
            input.setSingleLine(true);
            form.addView(input);
            inputs.put(field.getKey(), input);
        }
        findViewById(R.id.btn_form_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        Map<String, Object> params = ApiUrls.getBaseParams(false);
        for (Map.Entry<String, EditText> input : inputs.entrySet()) {
            String value = input.getValue().getText().toString().trim();
            // Stops at the first blank or whitespace-only input and asks for it by its hint, so a
            // field hinted X shows 请填写X. Nothing is sent in that case.
            if (TextUtils.isEmpty(value)) {
                DialogUtils.showMessage(this, "请填写" + input.getValue().getHint());
                return;
            }
            params.put(input.getKey(), value);
        }
        httpUtil.request(ApiUrls.getUrl(getFormPath()), params, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String result) {
                ResultInfo info = JsonUtils.fromJson(result, ResultInfo.class);
                ((TextView) findViewById(R.id.tv_form_result)).setText(info.getDisplayInfo());
                DialogUtils.showMessage(context, info.getDisplayInfo());
                // On a failed result the screen stays open with the inputs kept, so they can be
                // corrected and sent again.
                if (info.isOperationResult())
                    finish();
            }
        }, true);
    }
}
