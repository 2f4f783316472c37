/*
 * Card loan home screen: it shows a credit limit, lets the user ask for a limit and submits a loan
 * application. initView opens a web page in ShowBlueWebViewActivity and finishes the activity.
 * onResume either loads the limit info through limitCallback or, when needRequery is set, re-runs
 * the auth query through authCallback. The auth query checks real-name status, pending auth steps
 * and award status, then loads the limit, shows a dialog or lists the steps still to do.
 * needRequery is shared across these callbacks: it is set when the user leaves to finish an auth
 * step and cleared once a final award status arrives.
 */
package com.altevia.cp.main.credit.loan.kk;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.altevia.utils.Logger;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.HuanLeLimitInfo;
import com.altevia.cp.entities.KaKaAuthInfo;
import com.altevia.cp.entities.LimitInfo;
import com.altevia.cp.entities.ResultInfo;
import com.altevia.cp.main.common.LimitDialog;
import com.altevia.cp.main.common.ShowBlueWebViewActivity;
import com.altevia.cp.main.mine.authentication.AuthStepActivity;
import com.altevia.cp.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款-卡卡贷首页
 */
public class CreditLoanKaKaActivity extends AbsBaseActivity {

    /**
     * Codes compared with the server's real-name field; only "2" lets authCallback go on to the
     * loan checks.
     */
    private static final String STATUS_0 = "0";
    private static final String STATUS_1 = "1";
    private static final String STATUS_2 = "2";
    private static final String STATUS_3 = "3";
    /**
     * Award status codes: limitCallback gives 0 and 3 the same not-started display, 1 a granted
     * limit and 2 a failed attempt.
     */
    private static final String AWARD_0 = "0";
    private static final String AWARD_1 = "1";
    private static final String AWARD_2 = "2";
    private static final String AWARD_3 = "3";

    @BindView(R.id.tv_kaka_loan_limit)
    TextView tvLimit;
    @BindView(R.id.title_bar)
    TitleBar loanTitle;
    @BindView(R.id.tv_kaka_loan_status)
    TextView tvStatus;
    @BindView(R.id.btn_kaka_loan_upLimit)
    Button upLimitBtn;
    @BindView(R.id.btn_apply)
    Button applyBtn;

    /**
     * Cleared and refilled with the four auth steps each time authCallback finds other auths
     * incomplete.
     */
    private List<LimitInfo> limitInfos = new ArrayList<>();// 待完成的认证项
    /**
     * True after the user tapped through to an auth step; it makes onResume re-check auth instead
     * of only loading the limit.
     */
    private boolean needRequery = false;

    @Override
    protected int getLayoutId() {
        return R.layout.credit_loan_kaka_activity;
    }

    /**
     * Opens the web page and finishes this activity right away; the title bar styling below still
     * runs in the same call.
     */
    @Override
    protected void initView() {
        //跳转到新浪有还
        ShowBlueWebViewActivity.launch(this,"新浪有还","http://h.sinaif.com/loginCommon?codeKey=YOUR_CODE_KEY",ShowBlueWebViewActivity.class);
        finish();
        loanTitle.setTextColor(getResources().getColor(R.color.font_white));
        loanTitle.setLeftIcon(R.mipmap.back_white);
    }

    @Override
    protected void initListener() {

    }

    /**
     * After the user left to complete an auth step, the auth status is fetched again so a finished
     * step can lead straight to the limit; otherwise only the limit info is loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needRequery)
            httpUtil.request(ApiUrls.getUrl("huanle/queryHuanleCredit"), ApiUrls.getBaseParams(false), authCallback);
        else
            loadLimit();
    }

    /**
     * Sends the base params; limitCallback turns the reply into the limit text and the choice of
     * visible buttons.
     */
    private void loadLimit() {
        httpUtil.request(ApiUrls.getUrl("huanle/querHuanleInfo"), ApiUrls.getBaseParams(false), limitCallback);
    }

    /**
     * Checks auth before any limit can be granted; it returns early when Logger.isFastClick
     * reports a rapid repeat tap, so two queries are not sent.
     */
    @OnClick(R.id.btn_kaka_loan_upLimit)
    public void upLimit() {
        if(Logger.isFastClick()){
            return;
        }
        httpUtil.request(ApiUrls.getUrl("huanle/queryHuanleCredit"), ApiUrls.getBaseParams(false), authCallback);
    }

    /**
     * Submits the application with only the base params; applyCallback shows the outcome.
     */
    @OnClick(R.id.btn_apply)
    public void apply() {
        httpUtil.request(ApiUrls.getUrl("huanle/sumbitHuanleCredit"), ApiUrls.getBaseParams(false), applyCallback);
    }

    /**
     * 预查询回调
     */
    private RequestCallback limitCallback = new BaseRequestCallback(this) {
        @Override
        public void onSuccess(String jsonStr) {
            // Example: award "1" shows the credit amount, the status text and the apply button;
            // "2" shows 0 and the status text with no buttons; "0" or "3" shows 0 with only the
            // raise-limit button. Any other value leaves the screen as it was.
            HuanLeLimitInfo resultInfo = JsonUtils.fromJson(jsonStr, HuanLeLimitInfo.class);
            switch (resultInfo.getAwardStatus()) {
                case AWARD_0://获取流程未开始
                case AWARD_3:
                    tvLimit.setText("0");
                    upLimitBtn.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.GONE);
                    applyBtn.setVisibility(View.GONE);
                    break;
                case AWARD_1://获取数据成功
                    tvLimit.setText(resultInfo.getCreditAmount());
                    upLimitBtn.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    applyBtn.setVisibility(View.VISIBLE);
                    tvStatus.setText(resultInfo.getDisplayInfo());
                    // Reaching a final state ends re-query mode, so later resumes load the limit
                    // directly.
                    if (needRequery)
                        needRequery = false;
                    break;
                case AWARD_2://获取数据失败
                    tvLimit.setText("0");
                    upLimitBtn.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    applyBtn.setVisibility(View.GONE);
                    tvStatus.setText(resultInfo.getDisplayInfo());
                    if (needRequery)
                        needRequery = false;
                    break;
            }

        }

        // Shows a loading indicator for the request's duration; onReqFinish hides it.
        @Override
        public void onReqStart() {
            showLoading(true);
        }

        @Override
        public void onReqFinish() {
            showLoading(false);
        }
    };

    /**
     * 提交申请回调
     */
    private RequestCallback applyCallback = new BaseRequestCallback(this) {
        @Override
        public void onSuccess(String jsonStr) {
            ResultInfo resultInfo = JsonUtils.fromJson(jsonStr, ResultInfo.class);
            // The server's message is shown in every case; the download page opens only when the
            // operation succeeded.
            DialogUtils.showMessage(mContext,resultInfo.getDisplayInfo(),500);
            if(resultInfo.isOperationResult()){
                ShowBlueWebViewActivity.launch(mContext,"新浪有还","http://download.example/huanle/web/saler/views/download.html?from=groupmessage&isappinstalled=0",ShowBlueWebViewActivity.class);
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

    /**
     * 查询是否认证回调
     */
    private RequestCallback authCallback = new BaseRequestCallback(this) {
        @Override
        public void onSuccess(String jsonStr) {
            Logger.log(getClass(), "sam--kakaLoan-getAuthInfo" + jsonStr);
            KaKaAuthInfo resultInfo = JsonUtils.fromJson(jsonStr, KaKaAuthInfo.class);

            // Any real-name value other than "2" shows the identity prompt below. Within this
            // branch, huanleInfo status "1" runs the auth and award checks, "0" shows the server's
            // description with a link to its next URL, and a null huanleInfo or any other status
            // does nothing.
            if (STATUS_2.equals(resultInfo.getRealNameAuth())) {
                KaKaAuthInfo.HuanLeInfo huanleInfo=resultInfo.getHuanleInfo();
                if(huanleInfo!=null&&huanleInfo.getStatus().equals("1")){
                if (resultInfo.isOtherAuth()) {
                    // All other auths done: award 1 loads the limit, award 2 offers the page at
                    // huanleInfo's next URL, anything else loads the limit.
                    if (AWARD_1.equals(resultInfo.getAwardStatus())) {
                        Toast.makeText(context,"心跳的一刻来了，成功获得额度",Toast.LENGTH_SHORT).show();
                        loadLimit();
                    } else if (AWARD_2.equals(resultInfo.getAwardStatus())) {
                        DialogUtils.showDialog(
                                context,
                                "额度获取失败，我们推荐您用新浪有还！",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ShowBlueWebViewActivity.launch(mContext,"新浪有还", huanleInfo.getNexUrl(),ShowBlueWebViewActivity.class);
                                    }
                                },
                                null,
                                "确定",
                                "取消");
                    } else
                        loadLimit();
                } else {
                    // Other auths are incomplete: each of the four steps is listed with its
                    // current state from the response, and tapping any item sets needRequery so
                    // returning here re-checks auth.
                    limitInfos.clear();
                    limitInfos.add(new LimitInfo()
                            .setTitle("基本资料")
                            .setInitStep(resultInfo.getBasicInfoAuth()));
                    limitInfos.add(new LimitInfo()
                            .setTitle("手机实名")
                            .setInitStep(resultInfo.getMobileAuth()));
                    limitInfos.add(new LimitInfo()
                            .setTitle("信用卡认证")
                            .setInitStep(resultInfo.getCreditCardAuth()));
                    limitInfos.add(new LimitInfo()
                            .setTitle("央行征信")
                            .setInitStep(resultInfo.getZhengXinAuth()));
                    if (limitInfos.size() > 0)
                        new LimitDialog(mContext, new LimitDialog.LimitItemCallback() {
                            @Override
                            public void onItemAction(View view) {
                                needRequery = true;
                            }
                        }, limitInfos).setDialogTitle("请完成如下认证").show();
                }
            }
                // Checked separately from the status "1" branch above; the two conditions cannot
                // both hold.
                if(huanleInfo!=null&&huanleInfo.getStatus().equals("0")){
                    DialogUtils.showDialog(mContext,huanleInfo.getDesc(),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ShowBlueWebViewActivity.launch(mContext,"新浪有还",huanleInfo.getNexUrl(),ShowBlueWebViewActivity.class);
                                }
                            },
                            null,
                            "确定",
                            "取消");
                }
            } else {
                // Confirming sends the user to the identity-auth steps and sets needRequery, so
                // onResume re-runs this auth query on return; cancelling has no listener.
                DialogUtils.showDialog(context,
                        "主人，有身份的人才能申请，请完成身份认证",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AuthStepActivity.launch(CreditLoanKaKaActivity.this, AuthStepActivity.class);
                                needRequery = true;
                            }
                        },
                        null,
                        "确定",
                        "取消");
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
}
