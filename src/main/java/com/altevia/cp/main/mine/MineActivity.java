/*
 * Forwards to MainActivity with GOTO set to 3 and finishes itself, so it never shows content of
 * its own; FLAG_ACTIVITY_CLEAR_TOP drops any screens above an existing MainActivity in the task.
 */
package com.altevia.cp.main.mine;

import android.content.Intent;
import android.os.Bundle;

import com.altevia.base.BaseActivity;
import com.altevia.cp.main.MainActivity;

/**
 * The "mine" screen: the mine tab of MainActivity.
 */
public class MineActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("GOTO", 3);
        startActivity(intent);
        finish();
    }
}
