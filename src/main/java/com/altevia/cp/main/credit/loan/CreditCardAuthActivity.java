/*
 * Collects a credit card number and an issuing bank, then posts them to the add-credit-card
 * endpoint. The bank list is fetched on the first tap of the bank selector, kept in bankInfoList,
 * and shown in a number-picker dialog. The picker's onDataSet callback records the chosen index
 * and writes the bank name into the selector. Both card-number edits and picker results call
 * updateSubmitState, which enables the submit button only once the selector shows a bank and the
 * card number is non-empty. Submitting reads bankInfoList at selectedBankIndex, so the list must
 * have loaded and a bank must have been picked first.
 */
package com.altevia.cp.main.credit.loan;

import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lany.picker.numberpicker.NumberPicker;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.DialogUtils;
import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.AuthBankInfo;
import com.altevia.cp.entities.ResultInfo;
import com.altevia.cp.view.NoneSelectView;
import com.altevia.cp.view.ShortInputView;
import com.altevia.view.DataPickerDialog2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信用卡认证界面
 */
public class CreditCardAuthActivity extends AbsBaseActivity implements TextWatcher, DataPickerDialog2.OnDataSetListener {

    @BindView(R.id.siv_inputPwd)
    ShortInputView passwordTv;

    @BindView(R.id.siv_inputBank)
    ShortInputView bankAccountTv;

    @BindView(R.id.nsv_select)
    NoneSelectView bankSelect;

    @BindView(R.id.bt_credit_auth)
    Button authBtn;


    /**
     * Null until the bank-list response arrives; once non-empty it is reused, so later selector
     * taps open the picker without another request.
     */
    private List<AuthBankInfo> bankInfoList;

    /**
     * Index into bankInfoList, starting at 0; it is passed to upData so the picker reopens on the
     * last chosen bank.
     */
    private int selectedBankIndex;

    /**
     * Parses the bank list and opens the picker straight away, so the first tap on the selector
     * both loads and shows the banks; an empty or unparsable list shows nothing.
     */
    private RequestCallback bankListCallback = new BaseRequestCallback(this) {

        @Override
        public void onSuccess(String res) {
            bankInfoList = JsonUtils.fromJsonList(res, AuthBankInfo.class);
            if (bankInfoList != null && bankInfoList.size() > 0) {
                // The tag R.id.nsv_select lets onDataSet recognise results coming from this
                // picker.
                createBankPicker("开户银行")
                        .setDisplayedValues(bankInfoList.toArray())
                        .upData(selectedBankIndex)
                        .setTag(R.id.nsv_select).show();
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
     * Shows the server's display message whenever a result parses, but closes the screen only when
     * the operation succeeded, so a failure leaves the form filled for another try.
     */
    private RequestCallback addCardCallback = new BaseRequestCallback(this) {
        @Override
        public void onSuccess(String res) {
            ResultInfo resultInfo = JsonUtils.fromJson(res, ResultInfo.class);
            if (resultInfo != null) {
                DialogUtils.showMessage(activity, resultInfo.getDisplayInfo());
            }
            if (resultInfo != null && resultInfo.isOperationResult()) {
                finish();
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

    @Override
    protected int getLayoutId() {
        return R.layout.credit_card_auth_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The activity is its own TextWatcher, so every edit of the card number re-checks the
        // submit button.
        bankAccountTv.addTextChangedListener(this);
        bankAccountTv.setDividerVisible(false);
    }

    @OnClick({R.id.bt_credit_auth,R.id.nsv_select})
    protected void onAuthClick(View view){
        switch (view.getId()){
            case R.id.bt_credit_auth:
                Map<String,Object> params = new HashMap<>();
                // The bank code is sent under the key "bankName"; this lookup needs the list
                // loaded and an index set by the picker.
                params.put("bankName", bankInfoList.get(selectedBankIndex).getBankCode());
                params.put("bankCardNo",bankAccountTv.getText());

                httpUtil.request(ApiUrls.getUrl("huanle/addCreditCard"),params,addCardCallback);
                break;
            case R.id.nsv_select:
                //选择银行卡信息
                if (bankInfoList != null && bankInfoList.size() > 0){
                    createBankPicker("开户银行")
                            .setDisplayedValues(bankInfoList.toArray())
                            .upData(selectedBankIndex)
                            .setTag(R.id.nsv_select).show();
                }else {
                    //银行卡信息
                    httpUtil.request(ApiUrls.getUrl("realName/getBankList"),ApiUrls.getBaseParams(false),bankListCallback);
                }
                break;
        }

    }

    @Override
    protected boolean updateSubmitState() {
        boolean isPass = true;
        String accountText = bankAccountTv.getText();
        // Example: bank chosen but card number empty gives false, and the button turns gray and
        // disabled.
        if (isTextViewHasNull(bankSelect.getResultView()) || TextUtils.isEmpty(accountText)){
            isPass = false;
            setAuthButtonEnabled(false);
        }else {
            setAuthButtonEnabled(true);
        }
        return isPass;
    }

    private void setAuthButtonEnabled(boolean enabled) {
        // Background and enabled state change together, so the button's look always matches
        // whether it can be pressed.
        authBtn.setBackgroundResource(enabled ? R.drawable.shape_corner20_blue : R.drawable.shape_corner20_gray);
        authBtn.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only afterTextChanged does work; the other two watcher methods are required by the
        // interface.
        updateSubmitState();
    }

    /**
     * Sets only divider, divider height and title; each caller adds the values, the preselected
     * index and the tag before showing.
     */
    private DataPickerDialog2 createBankPicker(String title) {
        return new DataPickerDialog2(this, this)
                .setSelectionDivider(new ColorDrawable(getResources().getColor(R.color.font_hint_gray)))
                .setSelectionDividerHeight(2).setTitle(title);
    }

    @Override
    public void onDataSet(NumberPicker numberPicker, int oldValue, NumberPicker picker, int newValue) {
        Object object = numberPicker.getTag();
        // Results whose tag is not R.id.nsv_select skip the bank update but still re-check the
        // submit button.
        if (object != null && object instanceof Integer) {
            if ((int) object == R.id.nsv_select) {
                // The first value argument, oldValue, is stored as the chosen index and used to
                // look up the bank name shown in the selector.
                selectedBankIndex = oldValue;
                bankSelect.setResult(bankInfoList.get(selectedBankIndex).getBankName());
            }
            updateSubmitState();
        }
    }
}
