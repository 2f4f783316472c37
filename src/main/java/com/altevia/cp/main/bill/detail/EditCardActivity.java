/*
 * Shows a card's name and limit for editing and saves them. The card comes from the
 * CardDetailActivity.CREDIT_INFO extra. On save, its id and the two fields' text go to
 * bill/munal/addMunal and the server's message is shown. The screen closes only if the server
 * reports success.
 */
package com.altevia.cp.main.bill.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.CreditDatailCardInfo;
import com.altevia.cp.entities.ResultInfo;
import com.altevia.cp.view.TitleBar;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

import java.util.Map;

/**
 * Edits a card (extra creditInfo): its name and limit, saved through bill/munal/addMunal.
 */
public class EditCardActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_edit_card_activity);
        // The extra is required: without it the setText calls below throw a NullPointerException.
        final CreditDatailCardInfo card = (CreditDatailCardInfo) getIntent().getSerializableExtra(CardDetailActivity.CREDIT_INFO);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText("编辑卡片").withBackIcon();
        final EditText name = (EditText) findViewById(R.id.et_card_name);
        final EditText limit = (EditText) findViewById(R.id.et_card_limit);
        name.setText(card.getBillName());
        limit.setText(card.getTotalLimit());
        findViewById(R.id.btn_card_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = ApiUrls.getBaseParams(false);
                params.put("id", card.getId());
                params.put("billName", name.getText().toString());
                // Both values are read when the button is tapped and sent as typed, with no check,
                // so empty fields go out as empty strings.
                params.put("totalLimit", limit.getText().toString());
                httpUtil.request(ApiUrls.getUrl("bill/munal/addMunal"), params, new BaseRequestCallback(context) {
                    @Override
                    public void onSuccess(String result) {
                        ResultInfo info = JsonUtils.fromJson(result, ResultInfo.class);
                        DialogUtils.showMessage(context, info.getDisplayInfo());
                        // On failure the screen stays open with the entered text, so the user can
                        // change it and save again.
                        if (info.isOperationResult())
                            finish();
                    }
                }, true);
            }
        });
    }
}
