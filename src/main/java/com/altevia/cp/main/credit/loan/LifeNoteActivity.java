package com.altevia.cp.main.credit.loan;

import android.os.Bundle;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.view.TitleBar;

/**
 * The white-note (白条) credit for daily life.
 */
public class LifeNoteActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_speak_news_activity);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText("白条").withBackIcon();
    }
}
