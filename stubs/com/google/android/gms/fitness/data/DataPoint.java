// Stand-in for play-services-fitness' DataPoint (play-services-fitness is not served).
// The values of one interval of a data type, and the source that recorded them.
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {

    private final DataSource originalDataSource;
    private final Map<String, Value> values;
    private final long startMillis;
    private final long endMillis;

    private DataPoint(DataSource originalDataSource, Map<String, Value> values, long startMillis, long endMillis) {
        this.originalDataSource = originalDataSource;
        this.values = values;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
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

    public static final class Builder {

        private final DataSource dataSource;
        private final Map<String, Value> values = new HashMap<>();
        private long startMillis;
        private long endMillis;

        private Builder(DataSource dataSource) {
            this.dataSource = dataSource;
        }

        public Builder setField(Field field, int value) {
            values.put(field.getName(), new Value(value));
            return this;
        }

        public Builder setTimeInterval(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        /**
         * Can be called more than once, and later setField calls on the builder change points
         * already built because they share its value map; play-services-fitness throws
         * IllegalStateException once build has been called.
         */
        public DataPoint build() {
            return new DataPoint(dataSource, values, startMillis, endMillis);
        }
    }
}
