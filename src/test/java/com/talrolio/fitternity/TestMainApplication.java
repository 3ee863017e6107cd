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
        forgetEarlierWorkManager();
        retrofitOnAndroid();
        clicksEnabled();
        super.onCreate();
    }

    /**
     * ButterKnife's click listeners ignore a click while an earlier one's re-enabling waits on the main
     * looper; a test that ends before it runs would leave every later test's clicks ignored.
     */
    private static void clicksEnabled() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** WorkManager keeps the first app's instance (its context, database, job scheduler) statically: drop it. */
    private static void forgetEarlierWorkManager() {
        try {
            java.lang.reflect.Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
