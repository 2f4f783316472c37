package com.altevia.utils.net;

import android.content.Context;

import com.altevia.global.App;
import com.altevia.utils.DialogUtils;

/**
 * A callback that shows the error message. The context may be null (callbacks built in a
 * fragment's field initialisers); the message then goes through the application.
 */
public abstract class BaseRequestCallback implements RequestCallback {
    /** Not named context, so that context in a callback written inside a screen is the screen's. */
    private final Context errorContext;

    public BaseRequestCallback(Context context) {
        this.errorContext = context;
    }

    @Override
    public void onReqStart() {
    }

    @Override
    public void onError(String message) {
        DialogUtils.showMessage(errorContext != null ? errorContext : App.getInstance(), message);
    }

    @Override
    public void onReqFinish() {
    }
}
