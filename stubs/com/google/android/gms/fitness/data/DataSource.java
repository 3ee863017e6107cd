// Stand-in for play-services-fitness' DataSource (play-services-fitness is not served).
// Where a data point came from, named by its stream (e.g. steps typed in by the user).
package com.google.android.gms.fitness.data;

public final class DataSource {

    private final String streamName;

    DataSource(String streamName) {
        this.streamName = streamName;
    }

    public String getStreamName() {
        return streamName;
    }
}
