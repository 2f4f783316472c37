/*
 * Shows a list of loan products, filled from two fixed rows and from a product-list request, and
 * routes row taps to a detail screen. initData starts the request, adds the fixed rows and
 * attaches the adapter. When the request later succeeds with a non-empty list, onSuccess replaces
 * the whole loanMoneys list and refreshes that same adapter. The adapter binds each LoanMoneyInfo
 * into a LoanMoneyHolder and tags the row views with that item, and its click handler reads the
 * tag back to decide what to open. The sort text view re-runs the same request, and the callback
 * toggles the loading indicator around each request.
 */
package com.altevia.cp.main.credit.loan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.base.AbsBaseActivity;
import com.altevia.base.ViewHolderAdapter;
import com.altevia.cp.R;
import com.altevia.global.NetworkConfig;
import com.altevia.cp.entities.LimitInfo;
import com.altevia.cp.entities.LoanMoneyInfo;
import com.altevia.cp.main.common.LimitDialog;
import com.altevia.cp.main.credit.loan.kk.CreditLoanKaKaActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoanMoneyActivity extends AbsBaseActivity {


    @BindView(R.id.iv_handle_card_back)
    RelativeLayout ivHandleCardBack;
    @BindView(R.id.tv_credit_credit_paiLie)
    TextView tvCreditCreditPaiLie;
    @BindView(R.id.lv_credit_credit_card)
    ListView lvCreditCreditCard;

    @Override
    protected int getLayoutId() {
        return R.layout.credit_card_loan_money_activity;
    }

    @Override
    protected void initData() {

        /*请求数据*/
        loadLoanMoneyList();

        /*添加固定样式*/
        loanMoneys.add(new LoanMoneyInfo().setIconUrl("http://beauty.vdolady.com/uploads/allimg/120309/160414KA-6.jpg").setName("卡卡贷").setDescri("七天免息，急速放贷").setComplete(true).setLimit("2500"));
        // The fixed rows are appended right after the request is sent, so they appear at once, but
        // a later successful non-empty response clears them along with everything else.
        loanMoneys.add(new LoanMoneyInfo().setIconUrl("http://beauty.vdolady.com/uploads/allimg/120309/160414KA-6.jpg").setName("豆豆钱").setDescri("七天免息，急速放贷").setComplete(true).setLimit("1500"));

        // The adapter is created only once; after that a list change needs only
        // notifyDataSetChanged, and the same check in onSuccess means whichever runs first creates
        // it.
        if (adapter == null) {
            adapter = new LoanMoneyAdapter(this, loanMoneys);
            lvCreditCreditCard.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {

    }

    /**
     * Filled by initData and replaced by each successful non-empty response; changes reach the
     * screen through notifyDataSetChanged on the adapter built over it.
     */
    List<LoanMoneyInfo> loanMoneys = new ArrayList<LoanMoneyInfo>();
    private LoanMoneyAdapter adapter;


    @OnClick({R.id.iv_handle_card_back, R.id.tv_credit_credit_paiLie})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_handle_card_back:
                finish();
                break;
            // Tapping the sort text only repeats the product-list request; no ordering is applied
            // here.
            case R.id.tv_credit_credit_paiLie:
                loadLoanMoneyList();
                break;
        }
    }

    class LoanMoneyAdapter extends ViewHolderAdapter implements View.OnClickListener {

        public LoanMoneyAdapter(Context context, List<LoanMoneyInfo> data) {
            super(context, data);
        }

        @Override
        public void onBindViewHolder(ViewHolderAdapter.ViewHolder holder, int position) {
            bindHolder((LoanMoneyHolder) holder, position);
        }

        @Override
        public ViewHolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        public LoanMoneyHolder inflateHolder(ViewGroup parent, int viewType) {
            return new LoanMoneyHolder(LayoutInflater.from(context).inflate(R.layout.item_credit_loan_money_layout, parent, false));
        }

        /**
         * Besides filling the row, this overwrites the activity-wide selectedLoanInfo with the
         * item at position, so that field holds the last bound row until a tap sets it.
         */
        public void bindHolder(final LoanMoneyHolder holder, int position) {
            selectedLoanInfo = (LoanMoneyInfo) data.get(position);
            Object tagObj = holder.getConvertView().getTag(R.id.cb_item_tag);
            // The convert view keeps the item it last showed under cb_item_tag; if that is not
            // equal to the current item, the old icon is cleared so a reused row does not show the
            // previous product's image while Glide loads the new one.
            if (tagObj == null || !tagObj.equals(selectedLoanInfo)) {
                holder.ivHotBankCardIcon.setImageDrawable(null);
            }
            Glide.with(context).load(selectedLoanInfo.getIconUrl()).into(holder.ivHotBankCardIcon);
            holder.ivItemLoanMoneyDesci.setText(selectedLoanInfo.getDescri());
            holder.ivItemLoanMoneyName.setText(selectedLoanInfo.getName());
            // The complete button appears only for unfinished products; both fixed rows set
            // complete to true, so their buttons are hidden.
            holder.tvitemLoanMoneyComplete.setVisibility(selectedLoanInfo.isComplete() ? View.GONE : View.VISIBLE);
            // Only relativeLayout and the convert view get the item tag. The complete button has
            // none, so a tap on it takes the else branch of onClick and opens the limit dialog.
            holder.tvitemLoanMoneyComplete.setOnClickListener(this);
            holder.relativeLayout.setOnClickListener(this);
            holder.tvitemloanlimit.setText(selectedLoanInfo.getLimit());
            holder.relativeLayout.setTag(R.id.cb_item_tag, selectedLoanInfo);
            holder.getConvertView().setTag(R.id.cb_item_tag, selectedLoanInfo);
        }

        @Override
        public void onClick(View v) {
            Object tagObj = v.getTag(R.id.cb_item_tag);
            if (tagObj != null && tagObj instanceof LoanMoneyInfo) {
                selectedLoanInfo = (LoanMoneyInfo) tagObj;

                // Routing depends on the exact name text. Only the first fixed row's name opens
                // CreditLoanKaKaActivity; every other name opens DDMoneyActivity.
                if(selectedLoanInfo.getName().equals("卡卡贷")){
                    CreditLoanKaKaActivity.launch(activityContext,CreditLoanKaKaActivity.class);
                }else{
                    DDMoneyActivity.launch(activityContext, DDMoneyActivity.class);
                }
                // The product name is shown as a message after either launch.
                DialogUtils.showMessage(activityContext, selectedLoanInfo.getName());
            } else {
                // With no item tag, the click builds the three fixed verification steps again from
                // an empty list, so repeated taps do not pile up duplicate entries in the dialog.
                limitInfos.clear();
                limitInfos.add(new LimitInfo().setComplete(true).setTitle("运营商认证"));
                limitInfos.add(new LimitInfo().setComplete(false).setTitle("央行征信").setOverDate(true));
                limitInfos.add(new LimitInfo().setComplete(false).setTitle("基本资料"));
                new LimitDialog(context, limitDialogListener, limitInfos).show();
            }
        }

        private List<LimitInfo> limitInfos = new ArrayList<>();
        /**
         * Shared by every dialog this adapter opens; its only action is a confirmation message.
         */
        private LimitDialog.LimitItemCallback limitDialogListener = new LimitDialog.LimitItemCallback() {
            @Override
            public void onItemAction(View view) {
                DialogUtils.showMessage(context, "确定了.....");
            }
        };
    }

    private LoanMoneyInfo selectedLoanInfo;

    /**
     * 加载借款数据
     */
    private void loadLoanMoneyList() {

        // The request sends an empty parameter map and delivers its result through
        // requestCallback.
        HashMap<String, Object> mapParams = new HashMap<>();
        httpUtil.request(ApiUrls.getUrl(NetworkConfig.CreditApiPaths.LOAN_PRODUCT_LIST_API), mapParams, requestCallback);


    }

    /**
     * The view fields are assigned by LoanMoneyActivity$LoanMoneyHolder_ViewBinding from the
     * inflated row layout.
     */
    class LoanMoneyHolder extends ViewHolderAdapter.ViewHolder {
        @BindView(R.id.iv_hot_bank_card_icon)
        ImageView ivHotBankCardIcon;
        @BindView(R.id.iv_item_loan_money_name)
        TextView ivItemLoanMoneyName;
        @BindView(R.id.iv_item_loan_money_desci)
        TextView ivItemLoanMoneyDesci;
        @BindView(R.id.tvitem_loan_money_title)
        TextView tvitemLoanMoneyTitle;
        @BindView(R.id.tvitem_loan_money_complete)
        TextView tvitemLoanMoneyComplete;
        @BindView(R.id.tv_loan_money_limit)
        TextView tvitemloanlimit;
        @BindView(R.id.rl_item_loan_money)
        RelativeLayout relativeLayout;

        public LoanMoneyHolder(View itemView) {
            super(itemView);
        }

    }


    private RequestCallback requestCallback = new BaseRequestCallback(this) {
        @Override
        public void onSuccess(String responseJson) {
            List<LoanMoneyInfo> infoList = JsonUtils.fromJsonList(responseJson, LoanMoneyInfo.class);

            // A null or empty parse result leaves the current rows, including the fixed ones,
            // untouched; otherwise the list is replaced entirely, so a three-item response leaves
            // exactly three rows.
            if (infoList != null && infoList.size() > 0) {
                loanMoneys.clear();
                loanMoneys.addAll(infoList);

                if (adapter == null) {
                    adapter = new LoanMoneyAdapter(LoanMoneyActivity.this, loanMoneys);
                    lvCreditCreditCard.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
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

}
