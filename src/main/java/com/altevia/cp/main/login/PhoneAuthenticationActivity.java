/*
 * Drives a carrier account authentication screen: it asks the server for the account's phone
 * number and which codes are needed, collects a service password plus optional picture and SMS
 * codes, and submits them with the password encrypted. loadInitInfo fills the disabled phone box,
 * stores phoneNumber and reveals the picture-code and SMS-code rows. updateSubmitState then
 * enables the submit button only when the password, the agreement box and each visible code row
 * are filled in. A successful submission either opens AuthenticationTimeActivity or shows a
 * MixVerfifyDialog whose submit sends the codes again with operation kind "2", while refreshes and
 * failures re-run loadInitInfo. The return type from the launching intent decides whether leaving
 * finishes the screen or reopens MainActivity.
 */
package com.altevia.cp.main.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altevia.utils.ApiUrls;
import com.altevia.utils.CarrierUtils;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.ImageUtils;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.Logger;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.common.crypto.PasswordEncryptor;
import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.AuthResultInfo;
import com.altevia.cp.main.MainActivity;
import com.altevia.cp.main.common.AddBillBlueWebViewActivity;
import com.altevia.cp.view.MixVerfifyDialog;
import com.altevia.view.PasswordView;
import com.altevia.cp.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneAuthenticationActivity extends AbsBaseActivity {
    @BindView(R.id.authentication_et_phone)
    EditText authenticationEtPhone;
    @BindView(R.id.authentication_et_password)
    PasswordView authenticationEtPassword;
    @BindView(R.id.authentication_cb_protocol)
    CheckBox authenticationCbProtocol;
    @BindView(R.id.authentication_service_protocol)
    TextView authenticationServiceProtocol;
    @BindView(R.id.authentication_tv_fogert)
    TextView authenticationTvFogert;
    @BindView(R.id.authentication_btn_calculate)
    Button authenticationBtnCalculate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_graph_verify)
    ImageView ivGraph;
    @BindView(R.id.rl_graph_verify)
    RelativeLayout rlGraphVerify;
    @BindView(R.id.authentication_et_graph)
    EditText etGraph;
    @BindView(R.id.rl_sms_verify)
    RelativeLayout rlSmsVerify;
    @BindView(R.id.authentication_et_sms)
    EditText etSms;
    /**
     * Created on the first successful submission that needs a code and reused after that; its
     * listener is attached only when it is created.
     */
    private MixVerfifyDialog verifyDialog;

    // 1是移动，2是联通，3是电信
    public static final int UNKOWN = 0;
    public static final int YIDONG = 1;
    public static final int LIANTONG = 2;
    public static final int DIANXIN = 3;
    public static final String PHONE_NUMBER = "phonenumber";

    /**
     * Intent extra read in initData and passed on to AuthenticationTimeActivity; RETURN_TYPE_BACK
     * just finishes this screen, while RETURN_TYPE_MAIN starts MainActivity with CLEAR_TOP and a
     * GOTO extra of 1 before finishing.
     */
    public static final String KEY_RETURN = "int_return";
    public static final int RETURN_TYPE_BACK = 0;
    public static final int RETURN_TYPE_MAIN = 1;

    /**
     * Any value other than the two RETURN_TYPE constants leaves both the title-bar confirm handler
     * and the init-failure leave handler doing nothing.
     */
    private int returnType;
    /**
     * Set by showCarrierDialog and read when its confirm button is clicked; for an unknown carrier
     * carrierNumber keeps its earlier value, which is why that handler also checks the type.
     */
    private String carrierName = "";
    private String carrierNumber = "";
    /**
     * Empty until loadInitInfo succeeds; it is the number submitBill sends and the one the
     * forgot-password branch classifies by carrier.
     */
    private String phoneNumber = "";
    /**
     * Plain text copied from the password box on every updateSubmitState() call. It is encrypted only
     * when a request is built, in submitBill.
     */
    private String servicePassword = "";


    /**
     * One watcher shared by the password, picture-code and SMS-code boxes, so an edit in any of
     * them re-evaluates the submit button.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 数据填写验证
            updateSubmitState();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.login_register_authentication_activity;
    }

    @Override
    protected void initData() {
        // A missing extra falls back to RETURN_TYPE_BACK through the getIntExtra default.
        if (getIntent() != null) {
            returnType = getIntent().getIntExtra(KEY_RETURN, RETURN_TYPE_BACK);
        }

        // The first load passes true to show progress; every reload triggered later on this screen
        // passes false.
        loadInitInfo(true);
    }


    @Override
    protected void initTitle() {
        // Captured so the nested anonymous listeners can use the activity both as the dialog
        // context and as the activity to finish.
        final PhoneAuthenticationActivity activity = this;
        TitleBar titleBuilder = ((TitleBar) findViewById(R.id.iconfont_titlebar))
                .setTitlebar(R.mipmap.back_dark_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving asks for confirmation first; only the positive button acts,
                        // since the negative listener is null.
                        DialogUtils.showDialog(activity, "", getResources().getString(R.string.str_authentication_dialog),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (returnType == RETURN_TYPE_BACK) {
                                            finish();
                                        } else if (returnType == RETURN_TYPE_MAIN) {//回到首页
                                            Intent intent = new Intent(activityContext, MainActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("GOTO", 1);
                                            activityContext.startActivity(intent);
                                            activity.finish();
                                        }
                                    }
                                }, null, "确定", "取消");
                    }
                }, "运营商认证", 0, null);

        // When opened with RETURN_TYPE_MAIN, the bar becomes transparent with a close icon and an
        // empty middle title.
        if (returnType == RETURN_TYPE_MAIN) {
            titleBuilder.isBackgroundTransparent()
                    .setLeftIcon(R.mipmap.close)
                    .setMiddleTitleText("");
        }
    }

    @Override
    protected void initView() {
        tvTitle.requestFocus();

        // Runs while the agreement box is still unchecked, so the button starts disabled; the
        // check listener is attached after setChecked(true), so that call does not run this check
        // again.
        updateSubmitState();

        // The phone box is display only; its text is replaced when loadInitInfo's response
        // arrives.
        authenticationEtPhone.setEnabled(false);
        authenticationEtPhone.setText(phoneNumber);
        authenticationEtPassword.addTextChangedListener(textWatcher);

        // The agreement starts accepted. Unchecking it disables submit through updateSubmitState.
        authenticationCbProtocol.setChecked(true);
        authenticationCbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSubmitState();
            }
        });

        etGraph.addTextChangedListener(textWatcher);
        etSms.addTextChangedListener(textWatcher);
    }

    /**
     * A single handler for all four clickable views, wired through the view binding class.
     */
    @OnClick({R.id.authentication_btn_calculate, R.id.authentication_service_protocol,
            R.id.authentication_tv_fogert, R.id.iv_graph_verify})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.authentication_btn_calculate://提交认证
                // Operation kind "1" marks a submission made from the screen's own boxes; the
                // verify dialog resubmits with "2".
                submitBill(etGraph.getText().toString(), etSms.getText().toString(), "1");
                break;
            case R.id.authentication_service_protocol://认证服务协议
                Intent intent = new Intent();
                // Opens the agreement page in the in-app web view with a fixed address and title.
                intent.putExtra(AddBillBlueWebViewActivity.KEY_URL, "https://app.vendor.example/halfTeamMy/#/agreement/serve");
                intent.putExtra(AddBillBlueWebViewActivity.KEY_TITLE, "授权协议");
                intent.setClass(this, AddBillBlueWebViewActivity.class);
                startActivity(intent);
                break;
            case R.id.authentication_tv_fogert://忘记密码
                // The carrier type is derived from phoneNumber, the number the server returned,
                // and selects the message and number shown in the dialog.
                int carrier = CarrierUtils.getCarrierType(phoneNumber);
                showCarrierDialog(carrier);
                break;

            case R.id.iv_graph_verify://刷新图形验证码
                // Tapping the picture code reloads the init info without progress, which brings a
                // new base64 image.
                loadInitInfo(false);
                break;
        }
    }

    /**
     * Posts an empty parameter map to the init endpoint and passes showProgress through to
     * httpUtil.request. When operationResult is true it shows and stores the server's mobile
     * number and makes the picture-code row (with its decoded image) and the SMS-code row visible
     * as flagged; nothing here hides a row again, so a row stays shown once revealed. When it is
     * false it shows displayInfo and offers retry or leave. A JSONException, such as a missing
     * key, is only printed.
     */
    private void loadInitInfo(boolean showProgress) {
        httpUtil.request(ApiUrls.getUrl("mobile/task/init"), new HashMap<String, Object>(), new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);

                    boolean operationResult = object.getBoolean("operationResult");
                    if (operationResult) {
                        String mobile = object.getString("mobile");
                        boolean isVerifyCode = object.getBoolean("isVerifyCode");

                        authenticationEtPhone.setText(mobile);
                        phoneNumber = mobile;

                        if (isVerifyCode) {
                            String verifyCode64 = object.getString("photoCode");
                            rlGraphVerify.setVisibility(View.VISIBLE);
                            Bitmap bitmap = ImageUtils.base64ToBitmap(verifyCode64);
                            ivGraph.setImageBitmap(bitmap);
                        }
                        if (object.getBoolean("isSMSCode")) {
                            rlSmsVerify.setVisibility(View.VISIBLE);
                        }
                    } else {
                        String info = object.getString("displayInfo");
                        DialogUtils.showMessage(activityContext, info);

                        // Retry calls loadInitInfo again with progress; the second button leaves
                        // under the same returnType rules as the title bar's back action.
                        DialogUtils.showDialog(context, "数据初始化失败，请重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loadInitInfo(true);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (returnType == RETURN_TYPE_BACK) {
                                    finish();
                                } else if (returnType == RETURN_TYPE_MAIN) {//回到首页
                                    Intent intent = new Intent(activityContext, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("GOTO", 1);
                                    activityContext.startActivity(intent);
                                    finish();
                                }
                            }
                        }, "确定", "返回");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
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
        }, showProgress);
    }

    /**
     * The plain password from the last updateSubmitState() call is encrypted here. The phone number is
     * the one the server returned, not the text in the disabled box.
     */
    private void submitBill(String graphCode, String smsCode, String operationKind) {
        // The local variable shadows the field; only the encrypted form goes into the request map.
        String servicePassword = PasswordEncryptor.getInstance().encrypt(this.servicePassword);
        Map<String, Object> map = new HashMap<>();
        map.put("mobileNo", phoneNumber);
        map.put("servicePwd", servicePassword);
        map.put("verifyCode", graphCode);
        map.put("smsCode", smsCode);
        map.put("operationKind", operationKind);

        // Responses go to the shared requestCallback, so first submissions and dialog
        // resubmissions end in the same handler.
        httpUtil.request(ApiUrls.getUrl("mobile/task/insertBill"), map, requestCallback, true);
    }

    /**
     * Handles every insertBill response: success with no code needed opens
     * AuthenticationTimeActivity and finishes this screen, success that needs codes shows the
     * verify dialog set up from the response flags, and failure shows displayInfo and reloads the
     * init info.
     */
    private RequestCallback requestCallback = new BaseRequestCallback(this) {
        @Override
        public void onSuccess(String response) {

            Logger.log(getClass(), response);
            AuthResultInfo authenticationInfo = JsonUtils.fromJson(response, AuthResultInfo.class);

            if (authenticationInfo.isOperationResult()) {

                // Built once; later responses reuse it and only reset its type and picture.
                if (verifyDialog == null) {
                    verifyDialog = new MixVerfifyDialog(PhoneAuthenticationActivity.this);
                    verifyDialog.setCanceledOnTouchOutside(false);
                    verifyDialog.setVerifyDialogListener(new MixVerfifyDialog.VerifyDialogListener() {
                        // Either refresh dismisses the dialog and reloads the init info on the
                        // screen rather than asking the dialog itself for a new code.
                        @Override
                        public void onSmsRefresh() {
                            verifyDialog.dismiss();
                            loadInitInfo(false);
                        }

                        @Override
                        public void onGraphRefresh() {
                            verifyDialog.dismiss();
                            loadInitInfo(false);
                        }

                        // Resubmits the dialog's codes with operation kind "2"; the password is
                        // the one last read from the screen by updateSubmitState.
                        @Override
                        public void onSubmitClick(String smsCode, String graphCode, String month) {
                            submitBill(graphCode, smsCode, "2");
                            verifyDialog.dismiss();
                        }

                        // Closing only reloads the init info; this listener does not dismiss the
                        // dialog.
                        @Override
                        public void onCloseClick() {
                            loadInitInfo(false);
                        }
                    });
                }

                // 3：短信和图形验证码，2：短信验证码，1：图形验证码
                int type = 0;
                // For example, isSMSCode true and isVerifyCode false gives TYPE_MAIL_VERIFY, and
                // both false skips the dialog and leaves the screen.
                if (authenticationInfo.isSMSCode() && authenticationInfo.isVerifyCode()) {
                    type = MixVerfifyDialog.TYPE_BOTH_VERIFY;
                } else if (authenticationInfo.isSMSCode()) {
                    type = MixVerfifyDialog.TYPE_MAIL_VERIFY;
                } else if (authenticationInfo.isVerifyCode()) {
                    type = MixVerfifyDialog.TYPE_GRAPH_VERIFY;
                } else {//无需验证码，直接跳转
                    Intent intent = new Intent();
                    intent.setClass(PhoneAuthenticationActivity.this, AuthenticationTimeActivity.class);
                    // returnType is passed on under the same KEY_RETURN extra.
                    intent.putExtra(KEY_RETURN, returnType);
                    startActivity(intent);
                    finish();
                    return;
                }

                verifyDialog.setVerifyType(type);

                // Only responses that ask for a picture code set a new image on the dialog.
                if (authenticationInfo.isVerifyCode()) {
                    String verifyCode64 = authenticationInfo.getPhotoCode();
                    Bitmap bitmap = ImageUtils.base64ToBitmap(verifyCode64);
                    verifyDialog.setGraphBitmap(bitmap);
                }

                verifyDialog.show();
            } else {
                // A failed submission shows the server message and then reloads the init info,
                // which can bring new codes and row visibility.
                DialogUtils.showMessage(activityContext, authenticationInfo.getDisplayInfo());
                loadInitInfo(false);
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

    @Override
    protected boolean updateSubmitState() {
        boolean isInputValid = true;

        servicePassword = authenticationEtPassword.getText().toString();
        if (isTextViewHasNull(authenticationEtPassword)
                || !authenticationCbProtocol.isChecked()
                || (rlGraphVerify.getVisibility() != View.GONE && isTextViewHasNull(etGraph))
                || (rlSmsVerify.getVisibility() != View.GONE && isTextViewHasNull(etSms))) {
            isInputValid = false;
        }

        updateNextButton(isInputValid);

        return isInputValid;
    }

    /**
     * Valid input gives a blue background and an enabled button; anything else gives grey and
     * disabled.
     */
    private void updateNextButton(boolean enable) {
        authenticationBtnCalculate.setBackgroundResource(enable
                ? R.drawable.shape_corner20_blue
                : R.drawable.shape_corner20_gray);
        authenticationBtnCalculate.setEnabled(enable);
    }

    /**
     * Chooses a carrier message and a fixed service number for the YIDONG, LIANTONG and DIANXIN
     * types, or an unknown-carrier message for any other type. It then shows them in a dialog
     * whose confirm button opens an SMS composer to that number, with the carrier message as the
     * body.
     */
    private void showCarrierDialog(final int type) {
        if (YIDONG == type) {
            carrierName = getResources().getString(R.string.str_authentication_yidong);
            carrierNumber = "10086";
        } else if (LIANTONG == type) {
            carrierName = getResources().getString(R.string.str_authentication_liantong);
            carrierNumber = "10010";
        } else if (DIANXIN == type) {
            carrierName = getResources().getString(R.string.str_authentication_dianxin);
            carrierNumber = "10001";
        } else {
            carrierName = getResources().getString(R.string.str_authentication_unkown);
        }
        DialogUtils.showDialog(PhoneAuthenticationActivity.this, "", carrierName,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unknown types never open the composer, even if carrierNumber still holds
                        // a number from an earlier call.
                        if (type != UNKOWN && !TextUtils.isEmpty(carrierNumber)) {
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + carrierNumber));
                            intent.putExtra("sms_body", carrierName);
                            startActivity(intent);
                        }
                    }
                }, null, "确定", "取消");
    }
}
