// Stand-in for play-services-fitness' HistoryClient (play-services-fitness is not served).
// No step history is recorded on this device: a daily total is an empty data set of the type
// asked for, and a read gives one empty bucket per requested interval.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HistoryClient {

    HistoryClient() {
    }

    public Task<DataSet> readDailyTotal(DataType dataType) {
        return Tasks.forResult(new DataSet(dataType));
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        List<Bucket> buckets = new ArrayList<>();
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long size = request.getBucketDuration(TimeUnit.MILLISECONDS);
        if (size > 0) {
            for (long from = start; from < end; from += size) {
                buckets.add(new Bucket(from, Math.min(from + size, end), request.getAggregatedDataTypes()));
            }
        }
        return Tasks.forResult(new DataReadResponse(buckets));
    }
}
