package com.altevia.cp.main.credit.identity;

import android.content.Intent;
import android.os.Bundle;

import com.altevia.cp.main.credit.loan.kk.KKSignatureActivity;
import com.altevia.handwrite.view.HandWritenView;

/**
 * The white-note agreement, signed by hand with the user's name: returns result 1 with the
 * signature picture's path as HandWriteImgPath.
 */
public class CreditAgreementActivty extends KKSignatureActivity {
    public static final int RESULT_SIGNED = 1;
    private String handWriteImgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The agreement is signed with the user's name when the caller gives none.
        if (!getIntent().hasExtra(KEY_SIGNNAME))
            getIntent().putExtra(KEY_SIGNNAME, userData.getUserInfo().getNickName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWriteSuccess(HandWritenView view, String imgPath) {
        super.onWriteSuccess(view, imgPath);
        handWriteImgPath = imgPath;
    }

    @Override
    public void onClick() {
        setResult(RESULT_SIGNED, new Intent().putExtra("HandWriteImgPath", handWriteImgPath));
        finish();
    }
}
