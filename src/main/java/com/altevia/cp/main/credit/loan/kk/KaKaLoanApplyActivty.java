/*
 * Card loan application screen: its buttons open the card screens, and applying starts a liveness
 * check whose result is sent for face comparison. The apply button shows a confirm dialog that
 * launches SampleLivenessActivity for a result. onActivityResult encodes the returned verification
 * package and posts it, and applyCallback shows the server's reply.
 */
package com.altevia.cp.main.credit.loan.kk;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import butterknife.OnClick;

import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.ResultInfo;
import com.altevia.cp.main.common.LivenessConfirmDialog;
import com.altevia.liveness.LivenessResultKeys;
import com.altevia.liveness.SampleLivenessActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 卡卡贷款-申请页面
 *
 */
public class KaKaLoanApplyActivty extends AbsBaseActivity {

    /**
     * Created on the first apply tap and reused afterwards, so its listener is built only once.
     */
    private LivenessConfirmDialog livenessDialog;
    /**
     * Matches the liveness result in onActivityResult; other request codes are ignored there.
     */
    public final int REQUEST_CODE_LIVENESS = 1001;

    @Override
    protected int getLayoutId() {
        return R.layout.kaka_loan_apply_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_change_pose,
            R.id.btn_add_pose,
            R.id.btn_add_credit,
            R.id.btn_apply,
            R.id.tv_complement_pose,
            R.id.tv_complement_credit})
    public void onClick(View v) {
        switch (v.getId()) {
            // Changing and adding a savings card both open the same add screen.
            case R.id.btn_change_pose:
            case R.id.btn_add_pose:
                AddBankCardActivity.launch(mContext, AddBankCardActivity.class);
                break;
            case R.id.btn_add_credit:
                SelectCreditCardActivity.launch(mContext, SelectCreditCardActivity.class);
                break;
            case R.id.btn_apply:
                if (livenessDialog == null)
                    livenessDialog = new LivenessConfirmDialog(mContext, new LivenessConfirmDialog.LivenessConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Dismissing after starting the check leaves the dialog ready to show
                            // again on the next apply.
                            Intent intent = new Intent(mContext, SampleLivenessActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_LIVENESS);
                            livenessDialog.dismiss();
                        }
                    });

                livenessDialog.show();
                break;
            // Both complement links open the same card-number screen.
            case R.id.tv_complement_credit:
                ComplementNoActivity.launch(mContext, ComplementNoActivity.class);
                break;
            case R.id.tv_complement_pose:
                ComplementNoActivity.launch(mContext, ComplementNoActivity.class);
                break;
        }
    }

    /**
     * 处理活体检测返回结果，提交人脸比对
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled check, send nothing.
        if (requestCode == REQUEST_CODE_LIVENESS) {
            if (resultCode == RESULT_OK) {
                // Expects RESULT_OK to carry an Intent with the statusKey extra, and on success
                // verificationPackageFullKey.
                DialogUtils.showMessage(mContext, "活体检测结果" + data.getBooleanExtra(LivenessResultKeys.statusKey, false));
                // A failed check also returns RESULT_OK, without the package: only its message is shown.
                if (!data.getBooleanExtra(LivenessResultKeys.statusKey, false)) {
                    DialogUtils.showMessage(mContext, data.getStringExtra(LivenessResultKeys.descKey));
                    return;
                }

                // NO_WRAP keeps the Base64 text on one line, so the form field carries no line
                // breaks.
                String verificationFinal = Base64.encodeToString(data.getByteArrayExtra(LivenessResultKeys.verificationPackageFullKey), Base64.NO_WRAP);

                // The request carries only the facebase64 field.
                Map<String, Object> params = new HashMap<>();
                params.put("facebase64", verificationFinal);
                httpUtil.request(ApiUrls.getUrl("credit/idcard/compareFace"),
                        params, applyCallback);
            }
        }


    }

    /**
     * 人脸比对回调
     */
    private RequestCallback applyCallback = new BaseRequestCallback(this) {
        @Override
        public void onSuccess(String jsonStr) {
            // Shows only the server's message; nothing here changes with the comparison outcome.
            ResultInfo resultInfo = JsonUtils.fromJson(jsonStr, ResultInfo.class);
            DialogUtils.showMessage(mContext,resultInfo.getDisplayInfo());
        }

        @Override
        public void onReqStart() {
            showLoading(true);
        }

        @Override
        public void onReqFinish() {
            showLoading(false);
        }
    };//applyCallback

}
