package com.altevia.cp.main.launch;

import android.os.Bundle;

import com.altevia.utils.SharedPrefs;

/**
 * The launcher: the intro pages until the first bank subscription is done, then straight on to
 * login or main.
 */
public class IntroduceActivity extends IntroduceImagesActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SharedPrefs.getInstance().getBoolean("isFirstInstall", true)) {
            if (hasLogin)
                startMain();
            else
                startLogin();
        }
    }
}
