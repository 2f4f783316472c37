/*
 * First step of activation, where the user picks an issuing bank and types a card number. The bank
 * list is fetched only on the first tap of the selector and is cached in bankList, so later taps
 * open the picker directly. Confirming the picker in onDataSet sets selectedBankIndex and shows
 * the bank name, and each edit of the card field rechecks both inputs to enable or disable the
 * next button. On next, the card number is validated, a WhiteNoteInfo is built, and the card is
 * posted. A successful reply asks the host WhiteNoteActivity to swap in step two, which receives
 * that WhiteNoteInfo.
 */
package com.altevia.cp.main.credit.withenote;

import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lany.picker.numberpicker.NumberPicker;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.CarrierUtils;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.Logger;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.base.AbsBaseFragment;
import com.altevia.cp.R;
import com.altevia.cp.entities.AuthBankInfo;
import com.altevia.cp.entities.ResultInfo;
import com.altevia.cp.entities.WhiteNoteInfo;
import com.altevia.cp.view.NoneSelectView;
import com.altevia.cp.view.ShortInputView;
import com.altevia.view.DataPickerDialog2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WhiteNoteStepOneFragment extends AbsBaseFragment implements TextWatcher,
        DataPickerDialog2.OnDataSetListener{
    @BindView(R.id.nsv_select)
    NoneSelectView nsvSelect;
    @BindView(R.id.siv_inputBank)
    ShortInputView sivInputBank;
    @BindView(R.id.btn_white_note_next)
    Button btnWhiteNoteNext;

    @BindView(R.id.siv_inputPwd)
    ShortInputView sivInputPwd;

    /**
     * Built fresh on each valid next tap and handed to step two only when the server accepts the
     * card.
     */
    private WhiteNoteInfo noteInfo;
    private WhiteNoteActivity activity;
    private List<AuthBankInfo> bankList;
    /**
     * Starts at 0, so the picker first opens on the first bank, and it changes only when the
     * picker is confirmed.
     */
    private int selectedBankIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.credit_white_step_one_fragment;
    }

    @Override
    protected void initData() {
        // The host must be a WhiteNoteActivity, because the add-card success path calls its
        // toggleFragment to move on.
        activity = (WhiteNoteActivity) context;
    }

    @Override
    protected void initListener() {
        // Only the card field is watched; a bank choice reruns validation from onDataSet instead.
        sivInputBank.addTextChangedListener(this);
    }

    @OnClick({R.id.nsv_select, R.id.btn_white_note_next})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nsv_select:
                // With a cached, non-empty list the picker opens at once; otherwise the list is
                // requested, and bankListCallback opens the picker when the list arrives.
                if (bankList != null && bankList.size() > 0) {
                    createBankPicker("开户银行").setDisplayedValues(bankList.toArray())
                            .upData(selectedBankIndex).setTag(R.id.nsv_select).show();
                } else {
                    httpUtil.request(ApiUrls.getUrl("realName/getBankList"), ApiUrls.getBaseParams(false),
                            bankListCallback);
                }
                break;
            case R.id.btn_white_note_next:
                // The card number format is checked only here; checkInputValid checks only that
                // the fields are non-empty.
                if(CarrierUtils.isBankCardNo(sivInputBank.getText())){
                    noteInfo = new WhiteNoteInfo();
                    // noteInfo keeps the shown bank name and stores the typed card number through
                    // setBankCode, which step two passes along.
                    noteInfo.setBankName(nsvSelect.getResultView().getText().toString());
                    noteInfo.setBankCode(sivInputBank.getText());
                    Map<String,Object> params = new HashMap<>();
                    // The server receives the selected entry's bank code under "bankName" and the
                    // card number under "bankCardNo".
                    params.put("bankName",bankList.get(selectedBankIndex).getBankCode());
                    params.put("bankCardNo",noteInfo.getBankCode());
                    Logger.log(getClass(),"李明-----1---->"+noteInfo);
                    httpUtil.request(ApiUrls.getUrl("baitiao/activate/addcard"),params,addCardCallback);
                }else{
                    DialogUtils.showMessage(context,"请输入正确的银行卡号");
                }
                break;
        }
    }


    /**
     * Returns true and enables next only when the bank selector shows a result and the card field
     * has text; otherwise it disables next and returns false.
     */
    protected boolean checkInputValid() {
        String bankNum=sivInputBank.getText();
        if (hasEmptyText(nsvSelect.getResultView())
                || TextUtils.isEmpty(bankNum)) {
            setNextEnabled(false);
            return false;
        } else {
            setNextEnabled(true);
            return true;
        }
    }

    private void setNextEnabled(boolean enabled) {
        btnWhiteNoteNext.setBackgroundResource(enabled ?
                R.drawable.shape_corner20_blue : R.drawable.shape_corner20_gray);
        btnWhiteNoteNext.setEnabled(enabled);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        checkInputValid();
    }

    private RequestCallback bankListCallback=new BaseRequestCallback(context) {
        @Override
        public void onSuccess(String response) {
            // Replaces the cache with each successful reply; an empty or unparsable list opens no
            // picker, so the next tap requests the list again.
            bankList = JsonUtils.fromJsonList(response, AuthBankInfo.class);
            if (bankList != null && bankList.size() > 0) {
                createBankPicker("开户银行").setDisplayedValues(bankList.toArray())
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

    private RequestCallback addCardCallback=new BaseRequestCallback(context) {
        @Override
        public void onSuccess(String response) {
            // Three outcomes: accepted moves to step two, refused shows the server's message, and
            // an unparsable reply shows the generic network error string.
            ResultInfo resultInfo = JsonUtils.fromJson(response, ResultInfo.class);
            if (resultInfo != null) {
                if(resultInfo.isOperationResult()){
                    activity.toggleFragment(WhiteNoteStepTwoFragment.newInstance(noteInfo));
                }else{
                    DialogUtils.showMessage(context, resultInfo.getDisplayInfo());
                }
            }else{
                DialogUtils.showMessage(context, WhiteNoteStepOneFragment.this.getString(R.string.net_error_ununited));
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
     * Shared picker setup with a gray divider of height 2 and the given title; callers add the
     * values, the start index and the tag that onDataSet checks.
     */
    private DataPickerDialog2 createBankPicker(String title) {
        return new DataPickerDialog2(getActivity(), this).
                setSelectionDivider(new ColorDrawable(getResources().getColor(R.color.font_hint_gray)))
                .setSelectionDividerHeight(2)
                .setTitle(title);
    }

    @Override
    public void onDataSet(NumberPicker view, int position1, NumberPicker view2, int position2) {
        Object tag = view.getTag();
        // Only pickers tagged with an Integer are handled, and only the nsv_select tag updates the
        // bank.
        if (tag != null && tag instanceof Integer) {
            if ((Integer) tag == R.id.nsv_select) {
                // position1 indexes bankList directly, because the picker shows bankList.toArray()
                // in list order; confirming the third entry sets the index to 2 and shows the name
                // from bankList.get(2).
                selectedBankIndex = position1;
                nsvSelect.setResult(bankList.get(selectedBankIndex).getBankName());
            }
            checkInputValid();
        }
    }


}
