/*
 * Shows a full-width dialog that lists two fixed payment options and the amount from a PayInfo,
 * and reports which option was tapped. The constructor sizes the window, inflates the layout and
 * binds the views, but the layout becomes the dialog's content only when show() runs. The
 * adapter's bind step stores each row's PayType as a view tag. onItemClick reads that tag and
 * hands the choice to the PayTypeListener, or shows the option's name as a message if there is no
 * listener, and then closes the dialog.
 */
package com.altevia.cp.main.common;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altevia.utils.DialogUtils;
import com.altevia.base.ViewHolderAdapter;
import com.altevia.cp.R;
import com.altevia.cp.entities.PayInfo;

import java.util.Arrays;
import java.util.List;

public class PayComfirmDialog extends AlertDialog implements AdapterView.OnItemClickListener {
    /**
     * Shared by every instance. The labels are WeChat Pay and Alipay, in that order, so position 0
     * is WeChat.
     */
    private static List<PayType> payTypes = Arrays.asList(new PayType("微信支付", R.mipmap.wechat_payment)
            , new PayType("支付宝支付", R.mipmap.alipay));
    protected View dialogView;
    protected String title;
    protected PayTypeListener listener;
    private Context context;
    private PayInfo payInfo;
    private PayTypeAdapter adapter;
    @BindView(R.id.lv_comfirm_dialog)
    ListView lvDialog;
    @BindView(R.id.tv_dialog_type)
    TextView tvDialogType;
    @BindView(R.id.tv_tv_dialog_count)
    TextView tvTvDialogCount;

    /**
     * payInfo must be non-null, because initView reads its amount during construction.
     */
    public PayComfirmDialog(Context context, PayTypeListener listener, PayInfo payInfo) {
        super(context);
        this.context = context;
        this.payInfo = payInfo;
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.shape_corner4_white_normal);
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        dialogView = LayoutInflater.from(context).inflate(R.layout.common_pay_comfirm_dialog_layout, null, false);
        ButterKnife.bind(this, dialogView);
        // On the only call, from the constructor, adapter is still null, so the list gets a new
        // adapter and this dialog as its click listener.
        if (adapter == null) {
            adapter = new PayTypeAdapter(context, payTypes);
            lvDialog.setAdapter(adapter);
            lvDialog.setOnItemClickListener(this);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Concatenating with an empty string turns the amount into text whatever its numeric type.
        tvTvDialogCount.setText("" + payInfo.getMoney());
    }

    /**
     * Prefixes the given text with "confirm payment" and returns the dialog, so the call can be
     * chained before show().
     */
    public PayComfirmDialog setConfirmText(String text) {
        tvDialogType.setText("确认支付" + text);
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Done after super.show() so the inflated layout replaces the content AlertDialog installs
        // when it is first created.
        setContentView(dialogView);
    }

    @OnClick({R.id.dialog_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                super.dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // bindPayTypeHolder writes this tag on each row's view. A row without a PayType tag is
        // ignored and the dialog stays open.
        Object o = view.getTag(R.id.cb_item_tag);
        if (o != null && o instanceof PayType) {
            PayType payType = (PayType) o;
            if (listener != null) {
                listener.onPayTypeClick(this, payType);
            } else {
                // Without a listener, the option name from PayType.toString is shown instead.
                DialogUtils.showMessage(context, payType.toString());
            }
            dismiss();
        }
    }

    public interface PayTypeListener {
        void onPayTypeClick(PayComfirmDialog dialog, PayType value);
    }

    /**
     * Immutable pair of a label and a drawable for one payment row; toString gives the label.
     */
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

    class PayTypeHolder extends ViewHolderAdapter.ViewHolder {
        @BindView(R.id.tv_common_dialog_title)
        TextView tvCommonDialogTitle;
        @BindView(R.id.iv_common_dialog_icon)
        ImageView ivCommonDialogIcon;

        public PayTypeHolder(View view) {
            super(view);
        }
    }

    class PayTypeAdapter extends ViewHolderAdapter {

        public PayTypeAdapter(Context context, List<PayType> data) {
            super(context, data);
        }

        public PayTypeHolder createPayTypeHolder(ViewGroup parent, int viewType) {
            return new PayTypeHolder(LayoutInflater.from(context).inflate(R.layout.item_common_pay_dialog_layout, parent, false));
        }

        /**
         * Stores the item on the row view under cb_item_tag, the key onItemClick reads to recover
         * the chosen option.
         */
        public void bindPayTypeHolder(PayTypeHolder h, int pos) {
            PayType item = (PayType) data.get(pos);
            h.tvCommonDialogTitle.setText(item.name);
            h.ivCommonDialogIcon.setImageResource(item.iconRes);
            h.getConvertView().setTag(R.id.cb_item_tag, item);
        }

        /**
         * Both overrides forward to the typed helpers; the bind step casts the holder that the
         * create step built.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createPayTypeHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindPayTypeHolder((PayTypeHolder) holder, position);
        }
    }
}
