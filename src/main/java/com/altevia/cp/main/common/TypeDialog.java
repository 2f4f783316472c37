/*
 * Shows a titled list dialog of fixed repayment types and reports the tapped one to the listener,
 * together with the item it was shown for. Call setDialogTitle before showFor, because the title
 * is read when the dialog is built. Each showFor builds and shows a new AlertDialog and keeps only
 * the latest one, which is the one dismiss closes.
 */
package com.altevia.cp.main.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.altevia.cp.R;
import com.altevia.global.GlobalConfig.PaymentType;

import java.util.Arrays;
import java.util.List;

/**
 * Lets the user choose how to repay a bill; the choice goes to the listener with the bill.
 */
public class TypeDialog<T> {
    /**
     * This order is the row order, and the tapped index selects back into this list. Rows and
     * entries therefore match by position.
     */
    private static final List<PayType> PAY_TYPES = Arrays.asList(
            new PayType(PaymentType.WECHAT_PAY, R.mipmap.wechat_payment),
            new PayType(PaymentType.ALIPAY_PAY, R.mipmap.alipay),
            new PayType(PaymentType.BANK_CARD_REPAY, R.mipmap.ic_launcher),
            new PayType(PaymentType.CREDIT_CARD_REPAY, R.mipmap.ic_launcher),
            new PayType(PaymentType.BAITIAO_PAY, R.mipmap.ic_launcher),
            new PayType(PaymentType.SET_AS_REPAID, R.mipmap.ic_launcher));
    private final Activity activity;
    private final PayTypeListener<T> listener;
    private String title;
    private AlertDialog dialog;

    public interface PayTypeListener<T> {
        void onPayTypeClick(TypeDialog<T> dialog, PayType payType, T data);
    }

    public static class PayType {
        public final String name;
        public final int iconRes;

        public PayType(String name, int iconRes) {
            this.name = name;
            this.iconRes = iconRes;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public TypeDialog(Activity activity, PayTypeListener<T> listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public TypeDialog<T> setDialogTitle(String title) {
        this.title = title;
        return this;
    }

    public void showFor(final T data) {
        // Copies the names in list order. Tapping the third row gives which = 2, which maps to the
        // BANK_CARD_REPAY entry.
        String[] names = new String[PAY_TYPES.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = PAY_TYPES.get(i).name;
        dialog = new AlertDialog.Builder(activity).setTitle(title).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // data is captured per call, so each dialog reports the item it was opened for.
                listener.onPayTypeClick(TypeDialog.this, PAY_TYPES.get(which), data);
            }
        }).show();
    }

    public void dismiss() {
        // Does nothing before the first showFor.
        if (dialog != null)
            dialog.dismiss();
    }
}
