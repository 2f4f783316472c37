package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the QR-capture library's camera screen (see CodeUtils). The camera is a device:
 * frames are handed to onFrame, and the first one with a code in it is reported.
 */
public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback callback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt(CodeUtils.LAYOUT_ID), container, false);
    }

    /** A camera frame; frames without a code are passed over while scanning goes on. */
    public void onFrame(Bitmap frame) {
        String text = CodeUtils.decode(frame);
        if (text != null && callback != null)
            callback.onAnalyzeSuccess(frame, text);
    }
}
