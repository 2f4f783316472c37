/*
 * Shows a dialog with a limit amount, a percentage and two buttons that open either the
 * limit-raising screen or the loan screen. The constructor sizes the window, inflates the layout
 * and binds the views, and show() attaches that layout after super.show(). Callers fill in the
 * numbers with setDefeatAndLimit, which returns the dialog so a call to show() can follow
 * directly. Every click handled by onClick ends by dismissing the dialog.
 */
package com.altevia.cp.main.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altevia.cp.R;
import com.altevia.cp.main.credit.limit.CreditLimitAcitivity;
import com.altevia.cp.main.credit.loan.LoanMoneyActivity;

public class LimitAndDefeatDialog extends AlertDialog {


    /**
     * Kept as an Activity because the launch helpers used in onClick take one.
     */
    private Activity activity;
    protected View contentView;

    @BindView(R.id.btn_dialog_up_limit)
    Button btnDialogUpLimit;
    @BindView(R.id.btn_dialog_loan_money)
    Button btnDialogLoanMoney;
    @BindView(R.id.tvDialogLimit)
    TextView tvDialogLimit;
    @BindView(R.id.tvDialogDefeat)
    TextView tvDialogDefeat;


    public LimitAndDefeatDialog(Activity activity) {
        super(activity);
        this.activity = activity;

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width; the height follows the layout.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.drawable.shape_corner4_white_normal);

        setupView(activity);
    }

    private void setupView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.common_limit_and_defeat_dialog_layout, null, false);
        // ButterKnife uses the generated LimitAndDefeatDialog_ViewBinding to set the fields and
        // route the three clicks to onClick.
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void show() {
        super.show();
        setContentView(contentView);
    }

    /**
     * After the switch, each click dismisses the dialog, including close and any id not listed.
     */
    @OnClick({R.id.btn_dialog_up_limit, R.id.btn_dialog_loan_money, R.id.dialog_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dialog_up_limit:
                CreditLimitAcitivity.launch(activity, CreditLimitAcitivity.class);
                break;
            case R.id.btn_dialog_loan_money:
                LoanMoneyActivity.launch(activity, LoanMoneyActivity.class);
                break;
            case R.id.dialog_close:
                break;
            default:
                break;
        }
        // Runs after the launch call, so the new screen has been requested before the dialog
        // closes.
        super.dismiss();
    }

    /**
     * Needs the views bound in the constructor, and works before or after show(). Null or empty
     * values become "0"; for example ("", "85") shows "¥ 0" and "85 %".
     */
    public LimitAndDefeatDialog setDefeatAndLimit(String limit, String defeatPercent) {
        limit = TextUtils.isEmpty(limit) ? "0" : limit;
        defeatPercent = TextUtils.isEmpty(defeatPercent) ? "0" : defeatPercent;

        tvDialogDefeat.setText(defeatPercent + " %");
        tvDialogLimit.setText("¥ " + limit);
        return this;
    }

}
