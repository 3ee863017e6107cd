// Stand-in for play-services-fitness' DataPoint (play-services-fitness is not served).
// The values of one interval of a data type, and the source that recorded them.
package com.google.android.gms.fitness.data;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {

    private final DataSource originalDataSource;
    private final Map<String, Value> values;
    private final long startMillis;
    private final long endMillis;

    DataPoint(DataSource originalDataSource, Map<String, Value> values, long startMillis, long endMillis) {
        this.originalDataSource = originalDataSource;
        this.values = values;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    /** The value of a field of this point's type; a field not recorded reads as zero. */
    public Value getValue(Field field) {
        Value value = values.get(field.getName());
        return value != null ? value : new Value(0);
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public DataSource getOriginalDataSource() {
        return originalDataSource;
    }
}
