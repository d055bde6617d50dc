package com.cylalor.fit;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Ends the sync service when the sync thread reports that it is done. */
class ServiceHandler extends Handler {
    private final GoogleFitService service;

    ServiceHandler(GoogleFitService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (service.googleApiClient != null) {
            service.googleApiClient.disconnect();
        }
        service.stopSelf();
    }
}
