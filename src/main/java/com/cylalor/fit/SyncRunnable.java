package com.cylalor.fit;

/**
 * The sync thread's work. The Fit stand-in has no data API to write to, so there is nothing to send:
 * it reports back to the service's handler, which ends the service.
 */
class SyncRunnable implements Runnable {
    private final GoogleFitService service;

    SyncRunnable(GoogleFitService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.handler.sendEmptyMessage(1);
    }
}
