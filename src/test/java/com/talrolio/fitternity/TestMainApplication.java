package com.talrolio.fitternity;

import androidx.work.impl.WorkManagerImpl;

/**
 * Robolectric's stand-in for MainApplication in tests: each test is a new process for the app, so
 * WorkManager starts uninitialised, as MainApplication.onCreate expects.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        WorkManagerImpl.setDelegate(null);
        super.onCreate();
    }
}
