/*
 * Shows a loan product's credit limit and lets the user apply for a withdrawal or start a
 * limit-raise flow. Every onResume requests the credit status; creditInfoCallback stores it in
 * douDouInfo and, by status, shows either the raise button or the available-limit tip. Tapping the
 * raise button requests initCredit and sets upLimitState to pending; initCreditCallback rebuilds
 * four tasks and, while pending, opens the task dialog and moves the state on. updateSubmitState
 * enables the apply button only when the agreement box is ticked and douDouInfo carries a total
 * limit above 0.
 */
package com.altevia.cp.main.credit.loan;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.utils.Logger;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.DialogUtils;
import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.DouDouInfo;
import com.altevia.cp.entities.LimitInfo;
import com.altevia.cp.entities.ResultInfo;
import com.altevia.cp.entities.WhiteLimitInfo;
import com.altevia.cp.entities.WhiteQuotaInfo;
import com.altevia.cp.main.common.LimitDialog;
import com.altevia.global.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 豆豆钱认证
 */
public class DDMoneyActivity extends AbsBaseActivity {

	//借款协议
	private static final String LOAN_AGREEMENT_TITLE = "示例卡包借款协议";
	@BindView(R.id.tv_dd_limit)
	TextView tvDdLimit;
	@BindView(R.id.btn_dd_upLimit)
	Button btnDdUpLimit;
	@BindView(R.id.tv_dd_limitTip)
	TextView tvDdLimitTip;
	@BindView(R.id.cb_dd_prototype)
	CheckBox cbDdPrototype;
	@BindView(R.id.tv_dd_paototype)
	TextView tvDdPaototype;
	@BindView(R.id.layout_protot)
	View layoutProtot;
	@BindView(R.id.btn_dd_apply)
	Button btnDdApply;
	//额度信息
	private WhiteQuotaInfo quotaInfo;
	/**
	 * Cleared and refilled on each initCredit response, so repeated raise taps never duplicate
	 * tasks.
	 */
	private List<LimitInfo> limitInfoList = new ArrayList<>();
	/**
	 * Each tap of the raise button sets STATE_UP_LIMIT_PENDING; initCreditCallback moves it to
	 * STATE_DIALOG_SHOWN after opening the task dialog.
	 */
	private static final int STATE_IDLE = 0;
	private static final int STATE_UP_LIMIT_PENDING = 1;
	private static final int STATE_DIALOG_SHOWN = 2;
	private int upLimitState = STATE_IDLE;
	//其它信息
	private DouDouInfo douDouInfo;
	public static final String DOU_DOU_CRASH_URL = "http://rapidly.beta.example/#/register?channel=sampletest";

	@Override
	protected int getLayoutId() {
		return R.layout.credit_loan_ddou_activity;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		//监听协议选择框
		cbDdPrototype.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton view, boolean isChecked) {
				// Ticking the agreement enables the apply button only with a total limit above 0.
				updateSubmitState();
			}
		});

	}

	@OnClick({R.id.btn_dd_apply, R.id.btn_dd_upLimit, R.id.tv_dd_paototype})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_dd_apply:
				cbDdPrototype.setEnabled(true);
				httpUtil.request(ApiUrls.getUrl("doudouqian/withdraw"), ApiUrls.getBaseParams(false), withdrawCallback);

				break;
			case R.id.btn_dd_upLimit:
				//发送初始信用请求
				httpUtil.request(ApiUrls.getUrl("doudouqian/initCredit"), ApiUrls.getBaseParams(false), initCreditCallback);
				// Marks the initCredit request as user-started, which is what lets
				// initCreditCallback open the task dialog.
				upLimitState = STATE_UP_LIMIT_PENDING;
				break;
			case R.id.tv_dd_paototype:
				break;
		}
	}

	//授信回调
	private RequestCallback creditInfoCallback = new BaseRequestCallback(this) {
		@Override
		public void onSuccess(String res) {
			douDouInfo = JsonUtils.fromJson(res, DouDouInfo.class);
			if (douDouInfo != null) {
				if (douDouInfo.isOperationResult()) {
					WhiteLimitInfo.CreditLimit creditLimit = douDouInfo.getCreditLimit();
					// Status 0 shows the raise button with apply disabled; status 1 hides it and
					// shows available and total limits; status 2 and any other value leave the
					// views as they are.
					switch (douDouInfo.getStatus()) {
						case 0:
							//显示提额按钮，隐藏额度提示
							btnDdUpLimit.setVisibility(View.VISIBLE);
							tvDdLimitTip.setVisibility(View.GONE);
							setApplyButtonEnabled(false);

							break;
						case 1:
							btnDdUpLimit.setVisibility(View.GONE);
							tvDdLimitTip.setVisibility(View.VISIBLE);
							tvDdLimitTip.setText("可用额度 " + Constants.AMOUNT_FORMAT.format(creditLimit.getAvailableLimit()));
							//设置提额按钮不可点击状态
							setBtnDdUpLimitDisabled();
							//设置总额度
							tvDdLimit.setText(Constants.AMOUNT_FORMAT.format(creditLimit.getToltalLimit()));
							break;
						case 2:
							break;
					}
				}
				// Runs whenever the response parses, even if the operation failed. Example: status
				// 0 disables apply above, yet a ticked box with total limit 500 re-enables it
				// here.
				updateSubmitState();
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
	//借款额度初始化回调
	private RequestCallback initCreditCallback = new BaseRequestCallback(this) {
		@Override
		public void onSuccess(String res) {
			Logger.log(getClass(), "dev--doudou" + res);
			quotaInfo = JsonUtils.fromJson(res, WhiteQuotaInfo.class);
			// A null parse or a missing init step skips every update below.
			WhiteQuotaInfo.InitStep initStep = quotaInfo != null ? quotaInfo.getInitStep() : null;
			if (initStep != null) {
				updateSubmitState();
				tvDdLimit.setText(Constants.AMOUNT_FORMAT.format(quotaInfo.getAvailableLimit()));
				limitInfoList.clear();
				limitInfoList.add(new LimitInfo().setTitle("实名认证").setInitStep(initStep.getRealNameAuth()));
				// The other three tasks are clickable only when the real-name step equals "2"; the
				// real-name task itself keeps the LimitInfo default.
				boolean canClick = initStep.getRealNameAuth().equals("2");
				limitInfoList.add(new LimitInfo().setTitle("手机实名").setInitStep(initStep.getMobileAuth()).setCanClick(canClick));
				limitInfoList.add(new LimitInfo().setTitle("基本资料").setInitStep(initStep.getBasicInfoAuth()).setCanClick(canClick));
				limitInfoList.add(new LimitInfo().setTitle("征信认证").setInitStep(initStep.getCreditReportAuth()).setCanClick(canClick));
				if (upLimitState == STATE_UP_LIMIT_PENDING && limitInfoList.size() > 0) {
					// The item callback is empty, so tapping a task in the dialog triggers nothing
					// from this screen.
					new LimitDialog(activity, new LimitDialog.LimitItemCallback() {
						@Override
						public void onItemAction(View v) {
						}
					}, limitInfoList).setDialogTitle("完成如下任务，获取借款额度").show();
					upLimitState = STATE_DIALOG_SHOWN;
				}
				//有提示信息时弹出提示
				if (quotaInfo != null && quotaInfo.getDisplayLevel().equals("1") && upLimitState == STATE_IDLE) {
					DialogUtils.showDialog(context, quotaInfo.getDisplayInfo(), null, null, "确定", "取消");
				}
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
	//申请回调
	private RequestCallback withdrawCallback = new BaseRequestCallback(this) {
		@Override
		public void onSuccess(String res) {
			ResultInfo resultInfo = JsonUtils.fromJson(res, ResultInfo.class);
			if (resultInfo != null) {
				DialogUtils.showResult(activity, resultInfo);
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

	// 提额按钮置灰且不可点击
	public void setBtnDdUpLimitDisabled() {
		btnDdUpLimit.setTextColor(getResources().getColor(R.color.font_gray_66));
		// Text colour, background and enabled state are all changed, so the raise button both
		// looks and acts disabled.
		btnDdUpLimit.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corner20_gray));
		btnDdUpLimit.setEnabled(false);
	}

	private void setApplyButtonEnabled(boolean enabled) {
		btnDdApply.setBackgroundResource(enabled ? R.drawable.shape_corner20_blue : R.drawable.shape_corner20_gray);
		btnDdApply.setEnabled(enabled);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//1.发送授信请求
		httpUtil.request(ApiUrls.getUrl("doudouqian/getCredit"), ApiUrls.getBaseParams(false), creditInfoCallback);
	}

	@Override
	protected boolean updateSubmitState() {
		// Returns false without touching the button while douDouInfo is null.
		boolean isPass = false;
		if (douDouInfo != null) {
			WhiteLimitInfo.CreditLimit creditLimit = douDouInfo.getCreditLimit();
			// Example: a total limit of 0 or a missing credit limit keeps apply disabled even with
			// the agreement ticked.
			boolean hasLimit = creditLimit != null && creditLimit.getToltalLimit() > 0;
			if (cbDdPrototype.isChecked() && hasLimit) {
				isPass = true;
				setApplyButtonEnabled(true);
			} else {
				setApplyButtonEnabled(false);
			}
		}
		return isPass;
	}
}
