/*
 * Screen for applying for a credit line. Ticking the agreement checkbox enables the apply button,
 * and unticking it disables the button again. A tap on apply sends a quota request through the
 * base class's httpUtil, with responseCallback showing a loading indicator while the request runs.
 * When the reply arrives, the callback shows the server's display text in a dialog. The agreement
 * text and raise-limit taps reach onClick but start nothing.
 */
package com.altevia.cp.main.credit.withenote;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altevia.utils.ApiUrls;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.global.NetworkConfig;
import com.altevia.cp.entities.ResultInfo;

import java.util.HashMap;
import java.util.Map;

public class WhiteNoteApplyActivity extends AbsBaseActivity{
    public static String PROPETYPE = "蜜蜂信用卡管家借款协议";

    @BindView(R.id.tv_cp_limit)
    TextView tvKkLimit;
    @BindView(R.id.cb_cp_prototype)
    CheckBox cbKkPrototype;
    @BindView(R.id.tv_cp_paototype)
    TextView tvKkPaototype;
    @BindView(R.id.btn_cp_apply)
    Button btnKkApply;
    @BindView(R.id.btn_cp_upLimit)
    Button btnKkUpLimit;

    @Override
    protected int getLayoutId() {
        return R.layout.credit_white_note_apply_acitivity;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // The button state follows the checkbox on every change, so unticking after ticking
        // disables apply again.
        cbKkPrototype.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setApplyEnabled(isChecked);
            }
        });
    }

    /**
     * Keeps the look and the clickability in step: a blue background with the button enabled, or a
     * gray background with it disabled.
     */
    private void setApplyEnabled(boolean isEnabled) {
        btnKkApply.setBackgroundResource(isEnabled ? R.drawable.shape_corner20_blue : R.drawable.shape_corner20_gray);
        btnKkApply.setEnabled(isEnabled);
    }

    /**
     * Created with this activity as its context; if the reply cannot be parsed into a ResultInfo,
     * no dialog appears and only the loading indicator is cleared.
     */
    private RequestCallback responseCallback = new BaseRequestCallback(this) {
        @Override
        public void onSuccess(String response) {
            ResultInfo result = JsonUtils.fromJson(response, ResultInfo.class);
            if (result != null) {
                DialogUtils.showMessage(context, result.getDisplayInfo());
            }
        }

        @Override
        public void onReqStart() {
            showLoading(true);
        }

        @Override
        public void onReqFinish() {
            showLoading(false);
        }
    };

    @OnClick({R.id.btn_cp_apply, R.id.tv_cp_paototype, R.id.btn_cp_upLimit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cp_apply:
                // The quota request carries no fields of its own; it is sent with an empty map.
                Map<String, Object> params = new HashMap<>();
                httpUtil.request(ApiUrls.getUrl(NetworkConfig.CreditApiPaths.BAITIAO_GET_QUOTA_API), params, responseCallback);
                break;
            case R.id.tv_cp_paototype:
                break;
            case R.id.btn_cp_upLimit:
                break;
        }
    }
}
