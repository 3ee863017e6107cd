package com.talrolio.fitternity.workers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class RetrieveActivityDataWorkerTest {

    @Test
    public void theAppSchedulesTheStepUploadWhichSendsNothingWithoutNewSteps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app);
        List<WorkInfo> scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UPLOAD_STEPS").get();
        assertEquals(1, scheduled.size());
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());

        PackageInfo fit = new PackageInfo();
        fit.packageName = "com.google.android.apps.fitness";
        shadowOf(app.getPackageManager()).installPackage(fit);
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(app);
        prefs.setStepsSyncTime(System.currentTimeMillis() / 1000 - 3600);
        long synced = prefs.getStepsSyncTime();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);

        ListenableWorker.Result result = Executors.newSingleThreadExecutor()
                .submit(() -> new RetrieveActivityDataWorker(app, params).doWork()).get();

        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals(synced, (long) prefs.getStepsSyncTime());
    }
}
