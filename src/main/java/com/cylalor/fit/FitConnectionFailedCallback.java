package com.cylalor.fit;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.obrobex.firebase_analytics.EventLogger;

/** Without a Fit connection there is nothing to sync: the failure is logged and the service ends. */
class FitConnectionFailedCallback implements GoogleApiClient.OnConnectionFailedListener {
    private final GoogleFitService service;

    FitConnectionFailedCallback(GoogleFitService service) {
        this.service = service;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        EventLogger.log(service, "GoogleFitService", "connection failed " + result.getErrorCode());
        service.stopSelf();
    }
}
