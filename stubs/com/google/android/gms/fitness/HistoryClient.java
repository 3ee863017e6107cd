// Stand-in for play-services-fitness' HistoryClient (play-services-fitness is not served).
// The step history of this device: data sets inserted through insertData are kept in the app's
// storage, a daily total sums today's points, and a read gives the points in each requested
// interval (a bucket per interval that has any).
package com.google.android.gms.fitness;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class HistoryClient {

    private static final String HISTORY = "fitness_history";

    private final SharedPreferences store;

    HistoryClient(Context context) {
        store = context.getApplicationContext().getSharedPreferences(HISTORY, Context.MODE_PRIVATE);
    }

    /** Records the data set's points (one line each: start, end, steps, stream). */
    public Task<Void> insertData(DataSet dataSet) {
        // Only each point's start, end, steps field and stream name are kept, so its data type and
        // any other field are lost, unlike Google Fit, which stores the whole data set.
        StringBuilder lines = new StringBuilder(store.getString(HISTORY, ""));
        for (DataPoint p : dataSet.getDataPoints()) {
            lines.append(p.getStartTime(TimeUnit.MILLISECONDS)).append(',').append(p.getEndTime(TimeUnit.MILLISECONDS)).append(',')
                    .append(p.getValue(Field.FIELD_STEPS).asInt()).append(',').append(p.getOriginalDataSource().getStreamName()).append('\n');
        }
        store.edit().putString(HISTORY, lines.toString()).commit();
        return Tasks.forResult(null);
    }

    /**
     * Gives today's recorded points one by one, from local midnight to now, whereas Google Fit
     * returns the daily total as a data set holding a single point with the summed value.
     */
    public Task<DataSet> readDailyTotal(DataType dataType) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return Tasks.forResult(dataSet(dataType, recorded(today.getTimeInMillis(), System.currentTimeMillis())));
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long size = request.getBucketDuration(TimeUnit.MILLISECONDS);
        Map<Long, List<DataPoint>> byBucket = new TreeMap<>();
        for (DataPoint p : recorded(start, end)) {
            long from = size > 0 ? start + (p.getStartTime(TimeUnit.MILLISECONDS) - start) / size * size : start;
            byBucket.computeIfAbsent(from, k -> new ArrayList<>()).add(p);
        }
        List<Bucket> buckets = new ArrayList<>();
        for (Map.Entry<Long, List<DataPoint>> e : byBucket.entrySet()) {
            List<DataSet> sets = new ArrayList<>();
            // Each aggregated type gets a data set of the bucket's raw points, typed as requested,
            // rather than the single summed point per bucket that Google Fit returns for an
            // aggregate type.
            for (DataType type : request.getAggregatedDataTypes()) {
                sets.add(dataSet(type, e.getValue()));
            }
            buckets.add(new Bucket(e.getKey(), size > 0 ? Math.min(e.getKey() + size, end) : end, sets));
        }
        return Tasks.forResult(new DataReadResponse(buckets));
    }

    private static DataSet dataSet(DataType type, List<DataPoint> points) {
        DataSet.Builder set = DataSet.builder(new DataSource.Builder().setDataType(type).setStreamName("history").build());
        for (DataPoint p : points) {
            set.add(p);
        }
        return set.build();
    }

    /** The recorded points starting within [from, to], in time order. */
    private List<DataPoint> recorded(long from, long to) {
        List<DataPoint> points = new ArrayList<>();
        for (String line : store.getString(HISTORY, "").split("\n")) {
            String[] f = line.split(",", 4);
            if (f.length == 4 && Long.parseLong(f[0]) >= from && Long.parseLong(f[0]) <= to) {
                DataSource source = new DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_DELTA).setStreamName(f[3]).build();
                points.add(DataPoint.builder(source).setField(Field.FIELD_STEPS, Integer.parseInt(f[2]))
                        .setTimeInterval(Long.parseLong(f[0]), Long.parseLong(f[1]), TimeUnit.MILLISECONDS).build());
            }
        }
        points.sort((a, b) -> Long.compare(a.getStartTime(TimeUnit.MILLISECONDS), b.getStartTime(TimeUnit.MILLISECONDS)));
        return points;
    }
}
