/*
 * Shows a full-width confirmation dialog with cancel and commit buttons. Cancel only closes it.
 * Commit passes the clicked view to the View.OnClickListener given at construction and then closes
 * the dialog. As in the payment dialog, the layout is inflated and bound in the constructor but
 * set as content only after super.show().
 */
package com.altevia.cp.main.common;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.klinker.android.link_builder.Link;
import com.altevia.cp.R;

public class SetAlreadyPaidDialog extends AlertDialog implements Link.OnClickListener {
    protected View dialogView;
    protected View.OnClickListener clickListener;
    @BindView(R.id.tv_dialog_cancel)
    TextView btnDialogCancel;
    @BindView(R.id.tv_dialog_commit)
    TextView btnDialogCommit;
    private Context context;

    public SetAlreadyPaidDialog(Context context, View.OnClickListener listener) {
        super(context);
        this.context = context;
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.shape_corner4_white_normal);
        this.clickListener = listener;
        initView(context);
    }

    private void initView(Context context) {
        dialogView = LayoutInflater.from(context).inflate(R.layout.common_readypaid_dialog_layout, null, false);
        ButterKnife.bind(this, dialogView);
    }

    @Override
    public void show() {
        super.show();
        // Replaces the content AlertDialog installs on first show with the inflated layout.
        setContentView(dialogView);
    }

    @Override
    public void onClick(String s) {

    }

    @OnClick({R.id.tv_dialog_cancel, R.id.tv_dialog_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_cancel:
                super.dismiss();
                break;
            // With a null listener, commit does nothing and the dialog stays open. Otherwise the
            // dialog is dismissed only after the listener has run.
            case R.id.tv_dialog_commit:
                if (clickListener != null) {
                    clickListener.onClick(view);
                    dismiss();
                }
                break;
        }
    }

}
