/*
 * Second step of activation, which collects an emergency contact and a signed agreement before
 * activating. Relation labels come from the global dictionary's keys, and a picker position maps
 * back to the entry whose value is sent. Tapping the agreement row opens CreditAgreementActivty
 * for a result. A signed result uploads the signature image as Base64 and, on success, ticks the
 * agreement box. Each change reruns checkInputValid, which enables activation only with a
 * relation, a name, a phone number and the ticked box. Activation validates the phone, fills the
 * WhiteNoteInfo from step one, posts the contact, then opens WhitNoteResultActivity and finishes
 * the host.
 */
package com.altevia.cp.main.credit.withenote;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lany.picker.numberpicker.NumberPicker;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.CarrierUtils;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.ImageUtils;
import com.altevia.utils.Logger;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.base.AbsBaseFragment;
import com.altevia.cp.R;
import com.altevia.cp.entities.KeyValueEntity;
import com.altevia.cp.entities.ResultInfo;
import com.altevia.cp.entities.WhiteNoteInfo;
import com.altevia.cp.entities.whiteNoteResultInfo;
import com.altevia.cp.main.credit.identity.CreditAgreementActivty;
import com.altevia.cp.view.NoneSelectView;
import com.altevia.cp.view.ShortInputView;
import com.altevia.global.GlobalData;
import com.altevia.view.DataPickerDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WhiteNoteStepTwoFragment extends AbsBaseFragment implements TextWatcher,
        DataPickerDialog2.OnDataSetListener{
    /**
     * The result screen reads its extra with this same key, so both sides must keep it.
     */
    public static final String RESULT_INFO_KEY="resulInfo";
    /**
     * Only a signed result (CreditAgreementActivty.RESULT_SIGNED) for this request code triggers
     * the signature upload.
     */
    private static final int REQUEST_SIGN = 1001;

    @BindView(R.id.nsv_select)
    NoneSelectView nsvSelect;
    @BindView(R.id.siv_inputName)
    ShortInputView sivInputName;
    @BindView(R.id.siv_inputPhone)
    ShortInputView sivInputPhone;
    @BindView(R.id.btn_white_note_jiHuo)
    Button btnWhiteNoteJiHuo;
    @BindView(R.id.cb_white_note_prototype)
    CheckBox cbProtoType;
    @BindView(R.id.rl_prototype)
    RelativeLayout rlProtoType;
    @BindView(R.id.tv_white_note_prototype)
    TextView tvProteType;

    /**
     * Arrives through the arguments that newInstance sets, carrying step one's bank data; the
     * contact fields are filled in here before activation.
     */
    private WhiteNoteInfo noteInfo;
    private List<KeyValueEntity> relationList;
    /**
     * Parallel to relationList: entry i is the key of relationList.get(i), so a picker position
     * selects both the shown label and the value that is sent.
     */
    private Object[] relationLabels;
    private String signImagePath;
    /**
     * -1 means no relation is chosen yet; checkInputValid keeps activation disabled until
     * onDataSet sets a real index.
     */
    private int selectedRelationIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.credit_white_step_two_fragment;
    }

    @Override
    protected void initData() {
        relationList = GlobalData.getInstance().getDictionary(context).getERelation();
        List<String> list = new ArrayList<>();
        // Labels are built in dictionary order, and that order must match relationList for the
        // index lookup in onDataSet and at activation.
        for (KeyValueEntity relationEntity : relationList) {
            list.add(relationEntity.getKey());
        }
        relationLabels = list.toArray();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads the key that newInstance writes; without arguments noteInfo stays null.
            noteInfo = (WhiteNoteInfo) bundle.getSerializable("white_note");
        }
    }

    @Override
    protected void initListener() {
        // Both text fields rerun validation on every edit, so clearing either one disables
        // activation again.
        sivInputPhone.addTextChangedListener(this);
        sivInputName.addTextChangedListener(this);
    }


    /**
     * Passes the step-one data through the fragment arguments rather than a field, so the data is
     * restored if the system recreates the fragment.
     */
    public static WhiteNoteStepTwoFragment newInstance(WhiteNoteInfo whiteNoteInfo) {
        Bundle args = new Bundle();
        args.putSerializable("white_note", whiteNoteInfo);
        WhiteNoteStepTwoFragment fragment = new WhiteNoteStepTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.nsv_select, R.id.btn_white_note_jiHuo,R.id.rl_prototype})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_white_note_jiHuo:
                // The phone format is checked only at this point; checkInputValid requires only
                // non-empty text.
                if(CarrierUtils.isPhoneNo(sivInputPhone.getText())){
                    noteInfo.setPhoneNum(sivInputPhone.getText());
                    // The value, not the shown label, of the chosen relation is sent; if the
                    // second entry was confirmed, this stores relationList.get(1).getValue().
                    noteInfo.setRelation(relationList.get(selectedRelationIndex).getValue());
                    noteInfo.setUserName(sivInputName.getText());
                    Logger.log(getClass(),"李明-----2---->"+noteInfo);

                    // The request is built from noteInfo right after it is updated, so the sent
                    // fields match what the user typed.
                    Map<String,Object> params = new HashMap<>();
                    params.put("linkName",noteInfo.getUserName());
                    params.put("linKPhone",noteInfo.getPhoneNum());
                    params.put("relation",noteInfo.getRelation());

                    httpUtil.request(ApiUrls.getUrl("baitiao/activate/addPerson"),params,activateCallback);

                }else{
                    DialogUtils.showMessage(context,"请输入正确的手机号");
                }
                break;
            case R.id.nsv_select:
                // The picker opens on the chosen relation, or on the first before any; only its
                // confirm (onDataSet) chooses one.
                createRelationPicker("关系").setDisplayedValues(relationLabels)
                        .upData(Math.max(selectedRelationIndex, 0))
                        .setTag(R.id.nsv_select).show();
                break;
            case R.id.rl_prototype:
                // The reply comes back in onActivityResult under REQUEST_SIGN.
                startActivityForResult(new Intent(getActivity(), CreditAgreementActivty.class), REQUEST_SIGN);
                break;
        }
    }

    /**
     * All four conditions must hold; for example, with a relation, a name and a phone filled in
     * but the agreement box unticked, it returns false and the button stays gray and disabled.
     */
    protected boolean checkInputValid() {
        String name=sivInputName.getText();
        String phontNum=sivInputPhone.getText();
        if (selectedRelationIndex < 0 || TextUtils.isEmpty(name)
                || TextUtils.isEmpty(phontNum) || !cbProtoType.isChecked()) {
            setActivateEnabled(false);
            return false;
        } else {
            setActivateEnabled(true);
            return true;
        }
    }

    private void setActivateEnabled(boolean enabled) {
        btnWhiteNoteJiHuo.setBackgroundResource(enabled ?
                R.drawable.shape_corner20_blue : R.drawable.shape_corner20_gray);
        btnWhiteNoteJiHuo.setEnabled(enabled);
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

    /**
     * Same picker setup as step one: a gray divider of height 2 and the given title, with values,
     * start index and tag added by the caller.
     */
    private DataPickerDialog2 createRelationPicker(String title) {
        return new DataPickerDialog2(getActivity(), this).
                setSelectionDivider(new ColorDrawable(getResources().getColor(R.color.font_hint_gray)))
                .setSelectionDividerHeight(2)
                .setTitle(title);
    }

    @Override
    public void onDataSet(NumberPicker view, int position1, NumberPicker view2, int position2) {
        Object tag = view.getTag();
        // Validation reruns after any Integer-tagged picker is confirmed, but only the nsv_select
        // tag changes the relation.
        if (tag != null && tag instanceof Integer) {
            if ((Integer) tag == R.id.nsv_select) {
                selectedRelationIndex = position1;
                // The label shown comes from the same index that later selects the relation value,
                // keeping the display and the request consistent.
                nsvSelect.setResult(relationLabels[selectedRelationIndex].toString());
            }
            checkInputValid();
        }
    }

    private RequestCallback activateCallback=new BaseRequestCallback(context) {
        @Override
        public void onSuccess(String response) {
            whiteNoteResultInfo resultInfo = JsonUtils.fromJson(response, whiteNoteResultInfo.class);
            if (resultInfo != null) {
               // The result screen receives the server's result text, the success flag and its
               // display text. The host is finished afterwards, so back does not return to this form.
                resultInfo.setScucess(resultInfo.isOperationResult());
                resultInfo.setDecri(resultInfo.getDisplayInfo());
                WhitNoteResultActivity.launch(context,RESULT_INFO_KEY,resultInfo, WhitNoteResultActivity.class);
                context.finish();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a result other than signed, skips the upload; super is called
        // in every case.
        if(requestCode == REQUEST_SIGN && resultCode == CreditAgreementActivty.RESULT_SIGNED){
            // The agreement screen returns the local path of the handwritten signature, which is
            // sent as a Base64 string under "photoBase64".
            signImagePath = data.getStringExtra("HandWriteImgPath");
            Map<String,Object> params = new HashMap<>();
            params.put("photoBase64",ImageUtils.toBase64(signImagePath));
            httpUtil.request(ApiUrls.getUrl("baitiao/activate/saveSign"),params,new BaseRequestCallback(context) {
                @Override
                public void onSuccess(String response) {
                    ResultInfo resultInfo = JsonUtils.fromJson(response, ResultInfo.class);
                    if (resultInfo == null) {
                        return;
                    }
                    // An accepted signature ticks the agreement box and rechecks the form, which
                    // can enable activation; a refusal shows the server's text, and an unparsable
                    // reply is ignored.
                    if (resultInfo.isOperationResult()) {
                        cbProtoType.setChecked(true);
                        checkInputValid();
                    } else {
                        DialogUtils.showMessage(context, resultInfo.getDisplayInfo());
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
            });
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
