/*
 * Shows the outcome of an activation request. It reads the result object passed under
 * WhiteNoteStepTwoFragment.RESULT_INFO_KEY, shows either the success or the failure icon, and
 * fills two text views from that object; the back button closes the screen.
 */
package com.altevia.cp.main.credit.withenote;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.whiteNoteResultInfo;

public class WhitNoteResultActivity extends AbsBaseActivity{
    @BindView(R.id.tv_white_note_secril)
    TextView tvWhiteNoteSecril;
    @BindView(R.id.tv_white_note_reuslt)
    TextView tvWhiteNoteReuslt;
    @BindView(R.id.iv_white_note_fail)
    ImageView ivWhiteNoteFail;
    @BindView(R.id.iv_white_note_sucess)
    ImageView ivWhiteNoteSucess;

    @Override
    protected int getLayoutId() {
        return R.layout.credit_white_note_result_activity;
    }

    @Override
    protected void initData() {
        // If the extra is missing, every view keeps its layout default.
        whiteNoteResultInfo resultInfo= (whiteNoteResultInfo) getIntent().getSerializableExtra(WhiteNoteStepTwoFragment.RESULT_INFO_KEY);
        if(resultInfo!=null){
            // The two icons take opposite visibility from the same flag, so only one shows;
            // INVISIBLE rather than GONE keeps the layout from shifting.
            ivWhiteNoteFail.setVisibility(resultInfo.isScucess()?View.INVISIBLE:View.VISIBLE);
            ivWhiteNoteSucess.setVisibility(resultInfo.isScucess()?View.VISIBLE:View.INVISIBLE);
            // The first text view gets the server's result text and the second gets the display
            // text that the sender copied into the description field.
            tvWhiteNoteSecril.setText(resultInfo.getResultInfo());
            tvWhiteNoteReuslt.setText(resultInfo.getDecri());
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
}
