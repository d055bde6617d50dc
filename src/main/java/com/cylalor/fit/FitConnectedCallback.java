package com.cylalor.fit;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/** Once the Fit client is connected, the data is synced on its own thread. */
class FitConnectedCallback implements GoogleApiClient.ConnectionCallbacks {
    private final GoogleFitService service;

    FitConnectedCallback(GoogleFitService service) {
        this.service = service;
    }

    @Override
    public void onConnected(Bundle bundle) {
        service.startSyncThread();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        service.stopSelf();
    }
}
