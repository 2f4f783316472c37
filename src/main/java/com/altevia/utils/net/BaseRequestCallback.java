package com.altevia.utils.net;

import android.content.Context;

import com.altevia.global.App;
import com.altevia.utils.DialogUtils;

/**
 * A callback that shows the error message. The context may be null (callbacks built in a
 * fragment's field initialisers); the message then goes through the application.
 */
public abstract class BaseRequestCallback implements RequestCallback {
    protected Context context;

    public BaseRequestCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onReqStart() {
    }

    @Override
    public void onError(String message) {
        DialogUtils.showMessage(context != null ? context : App.getInstance(), message);
    }

    @Override
    public void onReqFinish() {
    }
}
