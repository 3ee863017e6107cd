// Stand-in for play-services-fitness' DataType (play-services-fitness is not served).
// The two step-count types the app reads, with the scopes that grant reading or writing them.
package com.google.android.gms.fitness.data;

public final class DataType {

    private static final String ACTIVITY_SCOPE = "https://www.googleapis.com/auth/fitness.activity";

    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", ACTIVITY_SCOPE);
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", ACTIVITY_SCOPE);

    private final String name;
    private final String scope;

    private DataType(String name, String scope) {
        this.name = name;
        this.scope = scope;
    }

    public String getName() {
        return name;
    }

    public String getReadScope() {
        return scope + ".read";
    }

    public String getWriteScope() {
        return scope + ".write";
    }
}
