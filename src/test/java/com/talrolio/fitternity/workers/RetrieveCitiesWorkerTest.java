/*
 * Calls RetrieveCitiesWorker's doWork directly, without WorkManager, against the backend started
 * once for the class. It checks that the work succeeds and saves the cities as comma-joined ids
 * and names in the same order.
 */
package com.talrolio.fitternity.workers;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class RetrieveCitiesWorkerTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void theWorkerStoresTheServedCitiesInOneOrder() {
        Context context = RuntimeEnvironment.getApplication();
        // The parameters are built by hand: a random id, no input data, no tags, zero run
        // attempts, and Runnable::run as the executor, so anything posted to it runs on the
        // calling thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);

        ListenableWorker.Result result = new RetrieveCitiesWorker(context, params).doWork();

        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(context);
        assertEquals(ListenableWorker.Result.success(), result);
        // Ids and names must line up position by position, 1 with Mumbai and 2 with Pune, and the
        // saved city list must hold exactly those two.
        assertEquals("1,2", prefs.getCitiesIdList());
        assertEquals("Mumbai,Pune", prefs.getCitiesNameList());
        assertEquals(2, prefs.getCities().size());
    }
}
