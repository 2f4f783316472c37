package com.altevia.cp.main.credit.withenote;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.view.TitleBar;

/**
 * White-note activation (开通白条): step one (the bank card), then step two (a contact and the
 * signed agreement).
 */
public class WhiteNoteActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_white_note_activity);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText("开通白条").withBackIcon();
        if (savedInstanceState == null)
            toggleFragment(new WhiteNoteStepOneFragment());
    }

    /** Shows this step. */
    public void toggleFragment(Fragment step) {
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_white_note_step, step).commitAllowingStateLoss();
    }
}
