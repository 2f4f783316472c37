/*
 * Shows a small dialog with a close control and a confirm control. Close dismisses it, while
 * confirm only calls the listener's onConfirm and leaves the dialog open. The layout is inflated
 * and bound in the constructor. show() attaches the layout and then sets the window to 300dp wide,
 * with a height that fits the content.
 */
package com.altevia.cp.main.common;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altevia.utils.Logger;
import com.altevia.cp.R;

public class LivenessConfirmDialog extends AlertDialog {

    private Context context;
    private View contentView;
    /**
     * Must not be null when confirm is tapped, because sure() calls it without a check.
     */
    private LivenessConfirmListener listener;

    public LivenessConfirmDialog(Context context, LivenessConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        setupView(context);
    }

    private void setupView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.common_liveness_dialog_layout, null, false);
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void show() {
        super.show();
        setContentView(contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is fixed at 300dp, converted to pixels for the screen's density by
        // Logger.dp2px.
        lp.width = Logger.dp2px(context, 300f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.drawable.shape_corner4_white_normal);
    }

    @OnClick({R.id.dialog_close})
    public void close() {
        super.dismiss();
    }

    @OnClick({R.id.dialog_sure})
    public void sure() {
        listener.onConfirm();
    }

    public interface LivenessConfirmListener {
        void onConfirm();
    }

}
