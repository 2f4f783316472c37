/*
 * An Android service that starts AMap location updates in onCreate and stops them in onDestroy.
 * Each update with error code 0 is kept as the last location and posted on the default EventBus.
 * While it runs, the service is reachable through getInstance.
 */
package com.altevia.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Locates the phone with the AMap SDK while it runs: keeps the last good location and posts each
 * one on the default EventBus.
 */
public class LocationSvc extends Service implements AMapLocationListener {
    /**
     * Set in onCreate and cleared in onDestroy. It is static so callers can reach the service
     * without binding to it.
     */
    private static LocationSvc instance;
    private AMapLocationClient client;
    private AMapLocation location;

    /** The running service, or null. */
    public static LocationSvc getInstance() {
        return instance;
    }

    public AMapLocation getLocation() {
        return location;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The privacy flags are set before the client is created below.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        try {
            client = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            // If the client cannot be created, the service fails to start rather than running with
            // a null client, which the later calls would dereference.
            throw new IllegalStateException(e);
        }
        client.setLocationListener(this);
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation update) {
        // Error code 0 means success. A failed update keeps the previous location and posts
        // nothing.
        if (update != null && update.getErrorCode() == 0) {
            location = update;
            // Subscribers receive the AMapLocation object itself and match it by its type.
            EventBus.getDefault().post(update);
        }
    }

    @Override
    public void onDestroy() {
        // Stops and releases the client before the instance is cleared, so getInstance returns
        // null only after updates have stopped.
        client.stopLocation();
        client.onDestroy();
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so other code reaches the service through getInstance.
        return null;
    }
}
