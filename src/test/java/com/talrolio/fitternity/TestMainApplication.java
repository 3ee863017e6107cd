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
        retrofitOnAndroid();
        super.onCreate();
    }

    /**
     * Retrofit hands its callbacks to the main looper only on Android, which it tells by the VM
     * name "Dalvik"; this JVM passes for it while Retrofit picks its platform (once per sandbox).
     */
    private static void retrofitOnAndroid() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
