/*
 * Shows a verification dialog that collects up to three inputs (an SMS/mail code, a graph code and
 * a standalone password), shows only the sections chosen by setVerifyType, and reports each user
 * action to one VerifyDialogListener. The constructor inflates the layout, routes all clicks and
 * text edits to this object, and starts with the submit control disabled. Each edit re-runs
 * inputCheck, which enables submit once any field holds text. The send button starts a shared
 * 60-second TimeCount that keeps the button disabled and relabelled until it finishes. Set the
 * listener with setVerifyDialogListener before the dialog can be clicked, since onClick calls it
 * on every handled click.
 */
package com.altevia.cp.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.altevia.cp.R;

public class MixVerfifyDialog extends AlertDialog implements TextWatcher, View.OnClickListener {

    /**
     * Values accepted by setVerifyType; any other value leaves every section's visibility and the
     * title as they were, but the three inputs are still cleared.
     */
    public static final int TYPE_GRAPH_VERIFY = 1;
    public static final int TYPE_MAIL_VERIFY = 2;
    public static final int TYPE_BOTH_VERIFY = 3;
    public static final int TYPE_NORMAL_PASSWORD = 4;
    private Context mContext;
    private LinearLayout ll_normal_password;
    private LinearLayout ll_mail_verify;
    private LinearLayout ll_graph_verify;
    private ImageView iv_graph_verify;
    private ImageView iv_close;
    private EditText et_password;
    private EditText et_sms;
    private EditText et_graph;
    private Button bt_send;
    private TextView tv_dialog_sure;
    private TextView tv_dialog_title;
    /**
     * One timer reused for every send: 60,000 ms in total, ticking every 1,000 ms.
     */
    TimeCount timeCount = new TimeCount(1000 * 60, 1000);
    private VerifyDialogListener mVerifyDialogListener;

    public MixVerfifyDialog(Context context) {
        super(context);

        mContext = context;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.mix_graph_verify_dialog, null);
        setView(inflate);
        iv_close = (ImageView) inflate.findViewById(R.id.dialog_close);
        tv_dialog_title = (TextView) inflate.findViewById(R.id.dialog_title);
        ll_mail_verify = (LinearLayout) inflate.findViewById(R.id.ll_mail_verify);
        ll_graph_verify = (LinearLayout) inflate.findViewById(R.id.ll_graph_verify);
        ll_normal_password = (LinearLayout) inflate.findViewById(R.id.ll_normal_password);
        iv_graph_verify = (ImageView) inflate.findViewById(R.id.iv_graph_verify);
        bt_send = (Button) inflate.findViewById(R.id.bt_send);
        tv_dialog_sure = (TextView) inflate.findViewById(R.id.tv_dialog_sure);
        et_sms = (EditText) inflate.findViewById(R.id.et_sms);
        et_graph = (EditText) inflate.findViewById(R.id.et_graph);
        et_password = (EditText) inflate.findViewById(R.id.et_password);

        iv_close.setOnClickListener(this);
        bt_send.setOnClickListener(this);
        tv_dialog_sure.setOnClickListener(this);
        iv_graph_verify.setOnClickListener(this);

        et_sms.addTextChangedListener(this);
        et_graph.addTextChangedListener(this);
        et_password.addTextChangedListener(this);

        // Submit starts disabled because all three fields are empty here; inputCheck keeps it in
        // step from then on.
        changeButtonState(false);
    }

    @Override
    public void onClick(View v) {
        // All four clickable views reach this switch because the constructor registered this
        // dialog as their listener.
        switch (v.getId()) {
            case R.id.dialog_close:
                // The dialog is dismissed before the listener is told, so the listener sees it
                // already closed.
                dismiss();
                mVerifyDialogListener.onCloseClick();
                break;
            case R.id.bt_send:
                // The listener is asked to send a new code, then the countdown starts; its ticks
                // keep the button disabled until onFinish re-enables it.
                mVerifyDialogListener.onSmsRefresh();
                timeCount.start();
                Toast.makeText(mContext, "点击获取短信验证码", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_graph_verify:
                // Tapping the image only asks the listener to refresh; the new picture appears
                // once the caller passes it to setGraphBitmap.
                mVerifyDialogListener.onGraphRefresh();
                Toast.makeText(mContext, "点击获取图形验证码", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_dialog_sure:
                // All three texts are passed whatever sections are visible; hidden fields were
                // emptied by setVerifyType, so they normally arrive as empty strings.
                mVerifyDialogListener.onSubmitClick(et_sms.getText().toString(), et_graph.getText().toString(), et_password.getText().toString());
                break;
        }
    }

    /**
     * Countdown that locks bt_send while running and re-enables it with a resend label at the end;
     * as an inner class it writes the dialog's button directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总计时长,countDownInterval时间间隔(一般为1000ms)
        }

        @Override
        public void onFinish() {
            bt_send.setText("重发");
            bt_send.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bt_send.setEnabled(false);
            // Integer division drops the fraction, so 59,400 ms remaining shows as 59秒.
            bt_send.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * 验证弹窗监听接口
     */
    public interface VerifyDialogListener {
        void onCloseClick();

        void onGraphRefresh();

        void onSmsRefresh();

        /**
         * The first argument carries the et_sms text, the second the graph code and the third the
         * password.
         */
        void onSubmitClick(String mail, String graph, String password);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // All three fields share this watcher, so any edit in any of them re-evaluates the submit
        // state.
        inputCheck();
    }

    /**
     * Returns true and enables submit when at least one field is non-empty; for example, graph "",
     * sms "1234", password "" gives true. It does not check which sections are visible or what the
     * text looks like.
     */
    protected boolean inputCheck() {
        if (TextUtils.isEmpty(et_graph.getText().toString()) && TextUtils.isEmpty(et_sms.getText().toString()) &&
                TextUtils.isEmpty(et_password.getText().toString())) {
            changeButtonState(false);
            return false;
        }
        changeButtonState(true);
        return true;
    }

    /**
     * Background and enabled flag are changed together, so a grey submit is never clickable and a
     * blue one always is.
     */
    private void changeButtonState(boolean state) {
        tv_dialog_sure.setBackgroundResource(state ? R.drawable.shape_corner2_blue : R.drawable.shape_corner2_ccc);
        tv_dialog_sure.setEnabled(state);
    }

    /**
     * 设置验证类型，1是仅图形验证，2是仅邮箱验证，3是两种都要验证，4是独立密码
     *
     * @param verifyType
     * @return
     */
    public MixVerfifyDialog setVerifyType(int verifyType) {
        if (verifyType == TYPE_GRAPH_VERIFY) {
            ll_graph_verify.setVisibility(View.VISIBLE);
            ll_mail_verify.setVisibility(View.GONE);
            ll_normal_password.setVisibility(View.GONE);
            tv_dialog_title.setText("验证码");
        } else if (verifyType == TYPE_MAIL_VERIFY) {
            ll_mail_verify.setVisibility(View.VISIBLE);
            ll_graph_verify.setVisibility(View.GONE);
            ll_normal_password.setVisibility(View.GONE);
            tv_dialog_title.setText("验证码");
        } else if (verifyType == TYPE_BOTH_VERIFY) {
            ll_mail_verify.setVisibility(View.VISIBLE);
            ll_graph_verify.setVisibility(View.VISIBLE);
            ll_normal_password.setVisibility(View.GONE);
            tv_dialog_title.setText("验证码");
        } else if (verifyType == TYPE_NORMAL_PASSWORD) {
            ll_mail_verify.setVisibility(View.GONE);
            ll_graph_verify.setVisibility(View.GONE);
            ll_normal_password.setVisibility(View.VISIBLE);
            tv_dialog_title.setText("独立密码");
        }
        // Clearing the fields fires afterTextChanged, so submit ends up disabled after every type
        // change.
        et_graph.setText("");
        et_sms.setText("");
        et_password.setText("");
        // Returns this so calls can be chained, for example with setVerifyDialogListener.
        return this;
    }

    /**
     * 设置图片显示
     *
     * @param imgBitmap
     */
    public void setGraphBitmap(Bitmap imgBitmap) {
        iv_graph_verify.setImageBitmap(imgBitmap);
    }

    public MixVerfifyDialog setVerifyDialogListener(VerifyDialogListener verifyDialogListener) {
        this.mVerifyDialogListener = verifyDialogListener;
        return this;
    }

}
