package com.altevia.cp.main.bill.add.menu;

import android.os.Bundle;

import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.view.TitleBar;

/**
 * Add a bill: the menus of the ways to add one.
 */
public class AddMainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_main_activity);
        ((TitleBar) findViewById(R.id.titleBar)).setMiddleTitleText("添加账单").withBackIcon();
    }
}
