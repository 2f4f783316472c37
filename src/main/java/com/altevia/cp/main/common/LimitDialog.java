/*
 * Lists verification steps from a list of LimitInfo in a ListView dialog; tapping an open step
 * launches the matching screen, reports to the caller's callback and closes the dialog. The
 * adapter is created on the first show() and only refreshed on later shows, so changes to the same
 * list objects appear when the dialog is shown again. Each item's status string sets its status
 * text, colors and icon, and status "2" also marks the item complete. Only incomplete rows carry
 * their LimitInfo as a view tag, and onItemClick uses that tag and the item title to pick an
 * action. One title opens a second LimitDialog built from extraInfos.
 */
package com.altevia.cp.main.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altevia.utils.ApiUrls;
import com.altevia.utils.Logger;
import com.altevia.base.ViewHolderAdapter;
import com.altevia.cp.R;
import com.altevia.cp.entities.LimitInfo;
import com.altevia.cp.main.bill.add.AddInstallmentAliPayWebViewActivity;
import com.altevia.cp.main.credit.loan.CompleteMessageActivity;
import com.altevia.cp.main.credit.loan.CreditCardAuthActivity;
import com.altevia.cp.main.credit.loan.kk.KaKaQuotaGetActivity;
import com.altevia.cp.main.login.PhoneAuthenticationActivity;
import com.altevia.cp.main.mine.authentication.AuthStepActivity;

import java.util.List;

public class LimitDialog extends AlertDialog implements AdapterView.OnItemClickListener {

    protected Context context;
    protected View contentView;
    private List<LimitInfo> infos;
    /**
     * Used only to build the nested dialog for the supplementary entry; null when the
     * three-argument constructor is used.
     */
    private List<LimitInfo> extraInfos;
    private LimitAdapter adapter;
    /**
     * Called after each launch in onItemClick so the caller can react; never null per the
     * constructors.
     */
    protected LimitItemCallback callback;


    @BindView(R.id.dialog_title)
    TextView tvDialogTitle;

    @BindView(R.id.lv_dialog)
    ListView lvDialog;

    /**
     * Passes null for extraInfos.
     */
    public LimitDialog(Context context, @NonNull LimitItemCallback callback, List<LimitInfo> infos) {
        this(context, callback, infos, null);
    }


    public LimitDialog(Context context, @NonNull LimitItemCallback callback, List<LimitInfo> infos, List<LimitInfo> extraInfos) {
        super(context);
        this.context = context;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.drawable.shape_corner4_white_normal);
        this.infos = infos;
        this.extraInfos = extraInfos;

        this.callback = callback;
        setupView(context);
    }


    private void setupView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.common_limit_dialog_layout, null, false);
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void show() {
        super.show();
        // On the first show, builds the adapter over infos and registers the item listener; later
        // shows only call notifyDataSetChanged.
        if (adapter == null) {
            adapter = new LimitAdapter(context, infos);
            lvDialog.setAdapter(adapter);
            lvDialog.setOnItemClickListener(this);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Content is attached after super.show(), as in the other dialogs of this package.
        setContentView(contentView);
    }

    @OnClick({R.id.dialog_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_close:
                super.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The tag is null for complete items (see onBindViewHolder), so tapping them does nothing
        // and the dialog stays open.
        Object obj = view.getTag(R.id.cb_item_tag);
        if (obj != null && obj instanceof LimitInfo) {
            LimitInfo current = (LimitInfo) obj;
            // Chooses the action by the item's title string. A null title would throw
            // NullPointerException here, since a switch on a null String does. A title that
            // matches no case launches nothing, skips the callback and still dismisses.
            switch (current.getTitle()) {
                case "实名认证":
                    // The cast needs the dialog's context to be an Activity; any other context
                    // throws ClassCastException for this and the other cases that cast it.
                    AuthStepActivity.launch((Activity) context, AuthStepActivity.class);
                    callback.onItemAction(view);
                    break;
                case "基本资料":
                    CompleteMessageActivity.launch((Activity) context, CompleteMessageActivity.class);
                    callback.onItemAction(view);
                    break;
                case "信用卡认证":
                    CreditCardAuthActivity.launch((Activity) context, CreditCardAuthActivity.class);
                    callback.onItemAction(view);
                    break;
                case "手机实名":
                    // Builds the intent by hand so it can add FLAG_ACTIVITY_NO_USER_ACTION and the
                    // return-type extra.
                    Intent intent1 = new Intent(context, PhoneAuthenticationActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    intent1.putExtra(PhoneAuthenticationActivity.KEY_RETURN, PhoneAuthenticationActivity.RETURN_TYPE_BACK);
                    context.startActivity(intent1);
                    callback.onItemAction(view);
                    break;
                case "央行征信":
                    KaKaQuotaGetActivity.launch((Activity) context, KaKaQuotaGetActivity.class);
                    callback.onItemAction(view);
                    break;
                case "京东认证":
                    Intent jdIntent = new Intent(context, AddBillBlueWebViewActivity.class);
                    jdIntent.putExtra(ShowWithWebViewActivity.KEY_TITLE, context.getString(R.string.credit_limit_title_jd));
                    jdIntent.putExtra(ShowWithWebViewActivity.KEY_RETURN, ShowWithWebViewActivity.RETURN_TYPE_BACK);
                    // The token is appended to the URL when the row is tapped, so the current
                    // value of ApiUrls.token is used.
                    jdIntent.putExtra(ShowWithWebViewActivity.KEY_URL, "https://app.example/#/bill/jd/init?token=" + ApiUrls.token);
                    context.startActivity(jdIntent);
                    callback.onItemAction(view);

                    break;
                case "支付宝认证":

                    Intent intent = new Intent(context, AddInstallmentAliPayWebViewActivity.class);
                    intent.putExtra(ShowWithWebViewActivity.KEY_TITLE, context.getString(R.string.credit_limit_title_alipay));
                    intent.putExtra(ShowWithWebViewActivity.KEY_PLATE_FORM, ShowWithWebViewActivity.ALIPAY);
                    intent.putExtra("1", "1");
                    intent.putExtra(ShowWithWebViewActivity.KEY_RETURN, ShowWithWebViewActivity.RETURN_TYPE_BACK);
                    intent.putExtra(ShowWithWebViewActivity.KEY_URL, "https://app.example/#/alipay/login?type=CREDIT&token=" + ApiUrls.token);
                    context.startActivity(intent);
                    callback.onItemAction(view);

                    break;
                case "征信认证":
                    Intent creditLit = new Intent(context, AddBillBlueWebViewActivity.class);
                    creditLit.putExtra(ShowWithWebViewActivity.KEY_TITLE, context.getString(R.string.credit_limit_title_central_bank));
                    creditLit.putExtra(ShowWithWebViewActivity.KEY_RETURN, ShowWithWebViewActivity.RETURN_TYPE_BACK);
                    creditLit.putExtra(ShowWithWebViewActivity.KEY_URL, "https://app.example/halfTeamMy/#/credit/init?token=" + ApiUrls.token);
                    context.startActivity(creditLit);
                    callback.onItemAction(view);
                    break;
                case "补充认证":
                    // Opens a nested dialog over extraInfos with the same callback and its own
                    // title. It uses the three-argument constructor, so its extraInfos is null.
                    // This case skips the callback, and the dismiss below leaves only the nested
                    // dialog showing.
                    new LimitDialog(context, callback, extraInfos).setDialogTitle("请选择补充认证方式").show();
                    break;
            }

            // Reached for every tagged item, including titles no case handles.
            dismiss();
        }

    }


    /**
     * Needs the views bound in the constructor; returns this so show() can follow, as in the
     * nested dialog call.
     */
    public LimitDialog setDialogTitle(String title) {
        tvDialogTitle.setText(title);

        return this;
    }

    public interface LimitItemCallback {
        void onItemAction(View view);
    }


    /**
     * Fills each row from a LimitInfo, and tells the ListView which rows can be tapped through
     * isEnabled.
     */
    class LimitAdapter extends ViewHolderAdapter<LimitInfo, LimitHolder> {

        /**
         * Scratch field overwritten by onBindViewHolder and isEnabled; resolveStatusText reads it,
         * so it has to be set for the same row just before that call.
         */
        private LimitInfo currentItem;

        public LimitAdapter(Context context, List<LimitInfo> data) {
            super(context, data);
        }

        @Override
        public LimitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LimitHolder(LayoutInflater.from(context).inflate(R.layout.item_common_limit_dialog_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(LimitHolder viewHolder, int position) {
            currentItem = data.get(position);

            // Must run before isComplete() is read below, because status "2" sets the item
            // complete there. For example, initStep "2" gives empty status text, the complete_2
            // icon and a null tag.
            String text = resolveStatusText(currentItem.getInitStep(), viewHolder.tvOverDate, viewHolder.ivCommonDialogStatus);

            viewHolder.tvOverDate.setText(text);
            viewHolder.ivCommonDialogStatus.setImageResource(currentItem.isComplete() ? R.mipmap.complete_2 : R.mipmap.right_arrow);
            viewHolder.tvCommonDialogTitle.setText(currentItem.getTitle());
            // The title is black when the item is clickable or complete; otherwise it uses the
            // disabled color.
            if (currentItem.isCanClick()) {
                viewHolder.tvCommonDialogTitle.setTextColor(context.getResources().getColor(R.color.font_black));
            } else {
                if (currentItem.isComplete()) {
                    viewHolder.tvCommonDialogTitle.setTextColor(context.getResources().getColor(R.color.font_black));
                } else {
                    viewHolder.tvCommonDialogTitle.setTextColor(context.getResources().getColor(R.color.btn_disable));
                }
            }
            // A non-empty subtitle is shown in a 70dp row; otherwise the subtitle is hidden and
            // the row is 50dp.
            if (currentItem.getSubTitle() != null && !"".equals(currentItem.getSubTitle())) {
                viewHolder.tvCommonDialogSubTitle.setVisibility(View.VISIBLE);
                viewHolder.tvCommonDialogSubTitle.setText(currentItem.getSubTitle());
                viewHolder.rlDIalogItem.getLayoutParams().height = Logger.dp2px(context, 70f);
            } else {
                viewHolder.tvCommonDialogSubTitle.setVisibility(View.GONE);
                viewHolder.rlDIalogItem.getLayoutParams().height = Logger.dp2px(context, 50f);
            }
            // Only incomplete items are tagged; onItemClick ignores rows whose tag is null.
            viewHolder.getConvertView().setTag(R.id.cb_item_tag, currentItem.isComplete() ? null : currentItem);
        }

        @Override
        public boolean isEnabled(int position) {
            // A row is enabled only when its item is clickable and not complete; the ListView does
            // not report item clicks for disabled rows.
            currentItem = data.get(position);

            return currentItem != null && currentItem.isCanClick() && !currentItem.isComplete();
        }

        /**
         * Despite its name, tvTitle receives the row's status text view from onBindViewHolder.
         * Returns the status text and may change the icon's visibility, the text color and the
         * item's complete flag.
         */
        public String resolveStatusText(String status, TextView tvTitle, ImageView ivStatus) {
            String ret = "";
            // These are reset on every call because recycled rows may have been hidden by status
            // "1" or turned red by "3" or "4".
            ivStatus.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(context.getResources().getColor(R.color.font_gray_66));
            // Adding "" turns a null status into "null", which matches no case and yields empty
            // text.
            switch (status + "") {
                case "0":
                    ret = "";
                    break;
                case "1":
                    ret = "认证中";
                    ivStatus.setVisibility(View.GONE);
                    break;
                case "2":
                    // Marks the shared LimitInfo itself, so the item stays complete in the list
                    // for later binds and dialogs.
                    currentItem.setComplete(true);
                    break;
                case "3":
                    ret = "认证已过期";
                    // Statuses "3" and "4" show their text in red; the gray reset above undoes
                    // this when a recycled row is bound again.
                    tvTitle.setTextColor(context.getResources().getColor(R.color.font_red_f56));
                    break;
                case "4":
                    ret = "认证失败";
                    tvTitle.setTextColor(context.getResources().getColor(R.color.font_red_f56));
                    break;
                default:
                    break;
            }
            return ret;
        }
    }

    /**
     * Holds the row views that onBindViewHolder fills and resizes.
     */
    class LimitHolder extends ViewHolderAdapter.ViewHolder {
        @BindView(R.id.iv_common_dialog_status)
        ImageView ivCommonDialogStatus;
        @BindView(R.id.tv_common_dialog_subtitle)
        TextView tvCommonDialogSubTitle;
        @BindView(R.id.tv_common_dialog_title)
        TextView tvCommonDialogTitle;
        @BindView(R.id.tv_common_dialog_overData)
        TextView tvOverDate;
        @BindView(R.id.rl_dialog_item)
        RelativeLayout rlDIalogItem;

        public LimitHolder(View itemView) {
            super(itemView);
        }
    }
}
