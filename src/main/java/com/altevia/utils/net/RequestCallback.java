package com.altevia.utils.net;

/**
 * What a request reports, always on the main thread: onReqStart, then onSuccess (the whole reply
 * body) or onError, then onReqFinish.
 */
public interface RequestCallback {
    void onReqStart();

    void onSuccess(String data);

    void onError(String message);

    void onReqFinish();
}
