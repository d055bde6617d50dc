/*
 * Runs as an unbound service that, on creation, checks for a network and either builds and
 * connects a Google Fit client or logs an event and stops itself. The client asks for the sessions
 * and history APIs with activity-write and body-write scopes. Its connect result goes to
 * FitConnectedCallback or FitConnectionFailedCallback, each given this service. startSyncThread
 * runs a SyncRunnable on a fresh thread, which keeps that work off the main thread.
 */
package com.cylalor.fit;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.obrobex.firebase_analytics.EventLogger;

import app.action.NetworkUtils;

public class GoogleFitService extends Service {
    GoogleApiClient googleApiClient = null;
    private final int codeOne = 1;
    private final int codeTwo = 2;
    private final int codeThree = 3;
    private final int codeFour = 4;
    @SuppressLint("HandlerLeak")
    Handler handler = new ServiceHandler(this);

    /**
     * connect() returns at once; success or failure arrives later through the two callbacks, which
     * is why they are registered before build.
     */
    private void buildFitClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(com.google.android.gms.fitness.Fitness.SESSIONS_API);
        builder.addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.write"));
        builder.addApi(com.google.android.gms.fitness.Fitness.HISTORY_API);
        builder.addScope(new Scope("https://www.googleapis.com/auth/fitness.body.write"));
        builder.addConnectionCallbacks(new FitConnectedCallback(this));
        builder.addOnConnectionFailedListener(new FitConnectionFailedCallback(this));
        this.googleApiClient = builder.build();
        this.googleApiClient.connect();
    }

    final void startSyncThread() {
        new Thread(new SyncRunnable(this)).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (NetworkUtils.isNetworkAvailable(this)) {
            buildFitClient();
            return;
        }
        EventLogger.log(this, "GoogleFitService", "结束-没有网络");
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
