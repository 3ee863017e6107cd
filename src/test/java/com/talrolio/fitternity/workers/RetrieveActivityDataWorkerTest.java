/*
 * Runs the step upload from end to end. After sign-up, and with the Fit package shown as
 * installed, exactly one UPLOAD_STEPS work must be enqueued. The test writes a 4200-step walk into
 * the Google Fit history client, runs the job the platform would run for that work, and waits for
 * the stored sync time. It then expects the same 4200 steps in the backend's health object and on
 * its leaderboard. runScheduledJob finds the JobScheduler job whose extras carry the work id and
 * hands that job to WorkManager's SystemJobService.
 */
package com.talrolio.fitternity.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.background.systemjob.SystemJobService;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.gson.JsonElement;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class RetrieveActivityDataWorkerTest {

    /** Today's steps the backend holds for the signed-in user. */
    private static String stepsToday() throws Exception {
        // Reads data.health.personal_activity.steps_today as a string, so the test compares it
        // with "4200" rather than a number.
        return Backend.call("GET", "/healthobject", null).getAsJsonObject("data").getAsJsonObject("health")
                .getAsJsonObject("personal_activity").get("steps_today").getAsString();
    }

    /** The platform runs a job the app scheduled: JobScheduler starts WorkManager's job service with it. */
    private static void runScheduledJob(Application app, WorkInfo work) throws InterruptedException {
        // The supplier queries the pending jobs again on each call and matches the one whose
        // EXTRA_WORK_SPEC_ID equals the work's id.
        Supplier<JobInfo> scheduled = () -> app.getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .filter(j -> work.getId().toString().equals(j.getExtras().getString("EXTRA_WORK_SPEC_ID"))).findFirst().orElse(null);
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper between tries so
        // work posted there can schedule the job.
        for (int i = 0; i < 100 && scheduled.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JobInfo job = scheduled.get();
        SystemJobService service = Robolectric.setupService(SystemJobService.class);
        // Only the job id and extras are real in these parameters; every other field is null, zero
        // or false.
        service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));
    }

    @Test
    public void stepsRecordedOnThePhoneAreUploadedByTheScheduledJobAndRankTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signUp(app);
        // Registering a package under that name makes the Fit app appear installed to the package
        // manager.
        PackageInfo fit = new PackageInfo();
        fit.packageName = "com.google.android.apps.fitness";
        shadowOf(app.getPackageManager()).installPackage(fit);
        List<WorkInfo> scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UPLOAD_STEPS").get();
        assertEquals(1, scheduled.size());
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());

        // A walk recorded on the phone by Google Fit.
        long now = System.currentTimeMillis();
        // One data point of 4200 steps spans from 60 to 30 seconds before now, so it falls on
        // today unless the run starts within a minute after midnight.
        DataSource phone = new DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_DELTA).setStreamName("phone").build();
        DataSet walk = DataSet.builder(phone).add(DataPoint.builder(phone).setField(Field.FIELD_STEPS, 4200)
                .setTimeInterval(now - 60_000, now - 30_000, TimeUnit.MILLISECONDS).build()).build();
        // isSuccessful is read straight after insertData, so the returned task must already be
        // complete.
        assertTrue(Fitness.getHistoryClient(app, GoogleSignIn.getAccountForExtension(app, FitnessOptions.builder().build())).insertData(walk).isSuccessful());

        runScheduledJob(app, scheduled.get(0));
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(app);
        // Up to 200 polls 50 ms apart (about 10 s), until a non-zero sync time shows the upload
        // has stored its result.
        for (int i = 0; i < 200 && prefs.getStepsSyncTime() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("4200", stepsToday());
        // The sync time is compared with now in seconds and must not be earlier than the moment
        // the walk was recorded.
        assertTrue(prefs.getStepsSyncTime() >= now / 1000);
        boolean ranked = false;
        for (JsonElement u : Backend.call("POST", "/getLeaderboard", "{}").getAsJsonObject("data").getAsJsonArray("users")) {
            // ranked is OR-ed over every user, so one entry named You with 4200 steps is enough,
            // wherever it ranks.
            ranked |= "You".equals(u.getAsJsonObject().get("name").getAsString()) && "4200".equals(u.getAsJsonObject().get("steps").getAsString());
        }
        assertTrue(ranked);
    }
}
