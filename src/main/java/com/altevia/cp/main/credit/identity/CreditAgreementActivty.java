package com.altevia.cp.main.credit.identity;

import android.content.Intent;

import com.altevia.cp.main.credit.loan.kk.KKSignatureActivity;
import com.altevia.handwrite.view.HandWritenView;

/**
 * The white-note agreement, signed by hand: returns result 1 with the signature picture's path
 * as HandWriteImgPath.
 */
public class CreditAgreementActivty extends KKSignatureActivity {
    public static final int RESULT_SIGNED = 1;
    private String handWriteImgPath;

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
