// Stand-in for play-services-fitness' DataReadRequest (play-services-fitness is not served).
// A read of a time range, aggregating data types into buckets of a fixed length.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {

    private final long startMillis;
    private final long endMillis;
    private final long bucketMillis;
    private final List<DataType> aggregatedDataTypes;

    private DataReadRequest(Builder builder) {
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
        bucketMillis = builder.bucketMillis;
        aggregatedDataTypes = Collections.unmodifiableList(builder.aggregatedDataTypes);
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public long getBucketDuration(TimeUnit unit) {
        return unit.convert(bucketMillis, TimeUnit.MILLISECONDS);
    }

    public List<DataType> getAggregatedDataTypes() {
        return aggregatedDataTypes;
    }

    public static final class Builder {

        private long startMillis;
        private long endMillis;
        private long bucketMillis;
        private final List<DataType> aggregatedDataTypes = new ArrayList<>();

        /** Reads `inputType` aggregated as `outputType`. */
        public Builder aggregate(DataType inputType, DataType outputType) {
            // Only outputType is kept and inputType is ignored, whereas play-services-fitness
            // reads the input type and aggregates it.
            aggregatedDataTypes.add(outputType);
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit unit) {
            bucketMillis = unit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        public DataReadRequest build() {
            // Builds without checks, whereas play-services-fitness throws when no valid time range
            // is set or when aggregation is requested without a bucketing strategy.
            return new DataReadRequest(this);
        }
    }
}
