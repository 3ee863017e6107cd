// Stand-in for play-services-fitness' DataSet (play-services-fitness is not served).
// The data points of one data type, built from their source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {

    private final DataType dataType;
    private final List<DataPoint> dataPoints = new ArrayList<>();

    private DataSet(DataType dataType) {
        this.dataType = dataType;
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataType getDataType() {
        return dataType;
    }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(dataPoints);
    }

    public static final class Builder {

        private final DataSet dataSet;

        private Builder(DataSource dataSource) {
            dataSet = new DataSet(dataSource.getDataType());
        }

        /**
         * Adds any point without checking that its source matches the set's, which
         * play-services-fitness rejects as conflicting.
         */
        public Builder add(DataPoint dataPoint) {
            dataSet.dataPoints.add(dataPoint);
            return this;
        }

        public DataSet build() {
            return dataSet;
        }
    }
}
