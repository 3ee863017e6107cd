// Stand-in for play-services-fitness' ConfigClient (play-services-fitness is not served).
// Nothing is connected to a fitness store here, so turning it off always succeeds.
package com.google.android.gms.fitness;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigClient {

    ConfigClient() {
    }

    public Task<Void> disableFit() {
        return Tasks.forResult(null);
    }
}
