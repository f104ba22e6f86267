/*
 * Runs SafeParcels.check over each fitness data creator. Each call gives the creator, the class it
 * builds and one f spec per field: the id, the value written, the field name and, for nested
 * objects, lists and arrays, a fourth argument with the classes involved. Values follow a
 * per-field pattern so those within one object differ: strings are "s" plus the id, ints 100 plus
 * the id, longs 1000 plus the id, and floats and doubles the id plus a fraction. bundle is not
 * declared here and comes from CreatorTest.
 */
package unnamed;

import static unnamed.SafeParcels.check;
import static unnamed.SafeParcels.f;

import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.SafeParcels.Listed;
import unnamed.SafeParcels.Nested;
import com.google.android.gms.fitness.data.*;

/**
 * The fitness data creators, each reading an object written in the safe-parcel layout.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelFitnessDataTest extends CreatorTest {

    @Test
    public void eachCreatorPutsEveryFieldInItsSlotAndSkipsUnknownOnes() throws Exception {
        // Ids start at 1 here. A list of strings is a plain java List ("a3", "b3") with no fourth
        // argument, unlike lists of objects, which carry a Listed of classes.
        check(new BleDeviceCreator(), BleDevice.class,
                f(1, "s1", "firstString"),
                f(2, "s2", "secondString"),
                f(3, Arrays.asList("a3", "b3"), "strings"),
                f(4, Arrays.asList(new Nested(), new Nested()), "dataTypes", new Listed(DataType.class, DataType.class)));
        check(new BucketCreator(), Bucket.class,
                f(1, 1001L, "firstLong"),
                f(2, 1002L, "secondLong"),
                f(3, new Nested(), "session", Session.class),
                f(4, 104, "firstInt"),
                f(5, Arrays.asList(new Nested(), new Nested()), "dataSets", new Listed(DataSet.class, DataSet.class)),
                f(6, 106, "secondInt"),
                f(7, true, "boolValue"));
        // No spec is given for field 2. The values field, id 5, is a Parcelable array of two
        // Nested, paired with an Object array of two Value classes rather than a Listed.
        check(new DataPointCreator(), DataPoint.class,
                f(1, new Nested(), "dataSource", DataSource.class),
                f(3, 1003L, "firstLong"),
                f(4, 1004L, "secondLong"),
                f(5, new Parcelable[]{new Nested(), new Nested()}, "values", new Object[]{Value.class, Value.class}),
                f(6, new Nested(), "secondDataSource", DataSource.class),
                f(7, 1007L, "thirdLong"),
                f(8, 1008L, "fourthLong"));
        // Specs need not be in id order, since field 1000 (value 1100) comes before field 3. Field
        // 3 holds two RawDataPoint objects built from the same arguments, wrapped in a Listed
        // instead of a List of Nested.
        check(new DataSetCreator(), DataSet.class,
                f(1, new Nested(), "dataSource", DataSource.class),
                f(4, Arrays.asList(new Nested(), new Nested()), "dataSources", new Listed(DataSource.class, DataSource.class)),
                f(5, true, "boolValue"),
                f(1000, 1100, "intValue"),
                f(3, new Listed(new RawDataPoint(1L, 2L, null, 0, 0, 3L, 4L), new RawDataPoint(1L, 2L, null, 0, 0, 3L, 4L)), "points", new Listed(RawDataPoint.class, RawDataPoint.class)));
        // Int arrays also start with their id, so field 8 gets {8, 3}; field 7 has no spec.
        check(new DataSourceCreator(), DataSource.class,
                f(1, new Nested(), "dataType", DataType.class),
                f(2, "s2", "firstString"),
                f(3, 103, "intValue"),
                f(4, new Nested(), "device", Device.class),
                f(5, new Nested(), "stringPair", zzb.class),
                f(6, "s6", "secondString"),
                f(8, new int[]{8, 3}, "ints"));
        check(new DataTypeCreator(), DataType.class,
                f(1, "s1", "firstString"),
                f(2, Arrays.asList(new Nested(), new Nested()), "fields", new Listed(Field.class, Field.class)),
                f(3, "s3", "secondString"),
                f(4, "s4", "thirdString"));
        check(new DataUpdateNotificationCreator(), DataUpdateNotification.class,
                f(1, 1001L, "firstLong"),
                f(2, 1002L, "secondLong"),
                f(3, 103, "intValue"),
                f(4, new Nested(), "dataSource", DataSource.class),
                f(5, new Nested(), "dataType", DataType.class));
        check(new DeviceCreator(), Device.class,
                f(1, "s1", "firstString"),
                f(2, "s2", "secondString"),
                f(4, "s4", "thirdString"),
                f(5, 105, "firstInt"),
                f(6, 106, "secondInt"));
        check(new DurationObjectiveCreator(), Goal.DurationObjective.class,
                f(1, 1001L, "longValue"));
        check(new FieldCreator(), Field.class,
                f(1, "s1", "stringValue"),
                f(2, 102, "intValue"),
                f(3, true, "boolObject"));
        check(new FrequencyObjectiveCreator(), Goal.FrequencyObjective.class,
                f(1, 101, "intValue"));
        // Field 3, an int list given as Listed(3, 4), comes last and has no fourth argument.
        check(new GoalCreator(), Goal.class,
                f(1, 1001L, "firstLong"),
                f(2, 1002L, "secondLong"),
                f(4, new Nested(), "recurrence", Goal.Recurrence.class),
                f(5, 105, "intValue"),
                f(6, new Nested(), "metricObjective", Goal.MetricObjective.class),
                f(7, new Nested(), "durationObjective", Goal.DurationObjective.class),
                f(8, new Nested(), "frequencyObjective", Goal.FrequencyObjective.class),
                f(3, new Listed(3, 4), "ints"));
        // Floats follow the id-plus-fraction pattern, so field 2 gets 2.25f.
        check(new MapValueCreator(), MapValue.class,
                f(1, 101, "format"),
                f(2, 2.25f, "value"));
        check(new MetricObjectiveCreator(), Goal.MetricObjective.class,
                f(1, "s1", "dataTypeName"),
                f(2, 2.5, "value"),
                f(3, 3.5, "initialValue"));
        check(new RawBucketCreator(), RawBucket.class,
                f(1, 1001L, "startTime"),
                f(2, 1002L, "endTime"),
                f(3, new Nested(), "session", Session.class),
                f(4, 104, "activityType"),
                f(5, Arrays.asList(new Nested(), new Nested()), "dataSets", new Listed(RawDataSet.class, RawDataSet.class)),
                f(6, 106, "bucketType"),
                f(7, true, "hasMoreData"));
        // The values field is again a Parcelable array of Nested with an Object array of Value
        // classes. Longs run 1001, 1002, 1006 and 1007 after their ids.
        check(new RawDataPointCreator(), RawDataPoint.class,
                f(1, 1001L, "timestamp"),
                f(2, 1002L, "startTime"),
                f(3, new Parcelable[]{new Nested(), new Nested()}, "values", new Object[]{Value.class, Value.class}),
                f(4, 104, "sourceIndex"),
                f(5, 105, "originalSourceIndex"),
                f(6, 1006L, "rawTimestamp"),
                f(7, 1007L, "insertionTime"));
        check(new RawDataSetCreator(), RawDataSet.class,
                f(1, 101, "intValue"),
                f(3, Arrays.asList(new Nested(), new Nested()), "points", new Listed(RawDataPoint.class, RawDataPoint.class)),
                f(4, true, "boolValue"));
        check(new RecurrenceCreator(), Goal.Recurrence.class,
                f(1, 101, "firstInt"),
                f(2, 102, "secondInt"));
        check(new SessionCreator(), Session.class,
                f(1, 1001L, "firstLong"),
                f(2, 1002L, "secondLong"),
                f(3, "s3", "firstString"),
                f(4, "s4", "secondString"),
                f(5, "s5", "thirdString"),
                f(7, 107, "intValue"),
                f(8, new Nested(), "stringPair", zzb.class),
                f(9, 1009L, "longObject"));
        check(new SessionDataSetPairCreator(), zzae.class,
                f(1, new Nested(), "session", Session.class),
                f(2, new Nested(), "dataSet", DataSet.class));
        // The ids jump from 1 to 3, so field 2 has no spec.
        check(new StringPairCreator(), zzb.class,
                f(1, "s1", "firstString"),
                f(3, "s3", "secondString"));
        check(new SubscriptionCreator(), Subscription.class,
                f(1, new Nested(), "dataSource", DataSource.class),
                f(2, new Nested(), "dataType", DataType.class),
                f(3, 1003L, "longValue"),
                f(4, 104, "intValue"));
        // Covers the widest mix of value kinds: int, boolean, float, string, the inherited bundle,
        // and int, float and byte arrays. Each array again starts with its id, as in {6, 3} and
        // {8, 7}.
        check(new ValueCreator(), Value.class,
                f(1, 101, "intValue"),
                f(2, true, "boolValue"),
                f(3, 3.25f, "floatValue"),
                f(4, "s4", "stringValue"),
                f(5, bundle, "bundle"),
                f(6, new int[]{6, 3}, "ints"),
                f(7, new float[]{7.5f}, "floats"),
                f(8, new byte[]{8, 7}, "bytes"));
    }
}
