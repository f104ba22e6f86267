/*
 * Runs SafeParcels.check over each fitness request creator, with one f spec per field in the same
 * id-based value pattern as the data creators. Most requests carry binder or intent values, which
 * are not declared here and come from CreatorTest. Nested data types and sessions are given as
 * Nested with their class. Lists of objects are given as a List of Nested with a Listed of
 * classes.
 */
package unnamed;

import static unnamed.SafeParcels.check;
import static unnamed.SafeParcels.f;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.SafeParcels.Listed;
import unnamed.SafeParcels.Nested;
import com.google.android.gms.fitness.data.*;
import com.google.android.gms.fitness.request.*;
import com.google.android.gms.location.LocationRequest;

/**
 * The fitness request creators, each reading an object written in the safe-parcel layout.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelFitnessRequestTest extends CreatorTest {

    @Test
    public void eachCreatorPutsEveryFieldInItsSlotAndSkipsUnknownOnes() throws Exception {
        // These single-field requests hold only the inherited binder, at field 1.
        check(new BinderOnlyRequestCreator(), zzah.class,
                f(1, binder, "callback"));
        check(new BinderPairRequestCreator(), zzbh.class,
                f(1, binder, "bleCallback"),
                f(2, binder, "callback"));
        check(new BinderRequestCreator(), zzaa.class,
                f(1, binder, "callback"));
        // The longest request here has thirteen fields. Longs use 1000 plus the id (field 6 gets
        // 1006L) and ints 100 plus the id (field 10 gets 110). binder appears at both field 3 and
        // field 13, so only the id separates them.
        check(new DataSourceRequestCreator(), zzao.class,
                f(1, new Nested(), "dataSource", DataSource.class),
                f(2, new Nested(), "dataType", DataType.class),
                f(3, binder, "listenerBinder"),
                f(4, 104, "samplingRateLegacy"),
                f(5, 105, "fastestRateLegacy"),
                f(6, 1006L, "samplingRateMicros"),
                f(7, 1007L, "fastestRateMicros"),
                f(8, intent, "intent"),
                f(9, 1009L, "maxDeliveryLatencyMicros"),
                f(10, 110, "accuracyMode"),
                f(11, Arrays.asList(new Nested(), new Nested()), "locationRequests", new Listed(LocationRequest.class, LocationRequest.class)),
                f(12, 1012L, "timeoutMicros"),
                f(13, binder, "callbackBinder"));
        check(new DataTypeBinderRequestCreator(), zzaj.class,
                f(1, new Nested(), "dataType", DataType.class),
                f(2, binder, "callback"));
        // Field 2 lists real DataType objects built from the same four arguments inside a Listed.
        // Fields 3 and 4 are int lists starting with their ids.
        check(new GoalsReadRequestCreator(), GoalsReadRequest.class,
                f(1, binder, "callback"),
                f(2, new Listed(new DataType("a", null, "b", "c"), new DataType("a", null, "b", "c")), "dataTypes", new Listed(DataType.class, DataType.class)),
                f(3, new Listed(3, 4), "objectiveTypes"),
                f(4, new Listed(4, 5), "activities"));
        check(new IntentBinderPairRequestCreator(), zzbd.class,
                f(1, intent, "intent"),
                f(2, binder, "callback"));
        // Field 3 has no spec; the ids go 1, 2, 4.
        check(new IntentBinderRequestCreator(), zzax.class,
                f(1, intent, "intent"),
                f(2, binder, "callback"),
                f(4, 104, "registrationOption"));
        check(new PendingIntentRequestCreator(), zzar.class,
                f(1, binder, "listenerBinder"),
                f(2, intent, "intent"),
                f(3, binder, "callbackBinder"));
        check(new SessionBinderRequestCreator(), zzaz.class,
                f(1, new Nested(), "session", Session.class),
                f(2, binder, "callback"));
        check(new SessionInsertRequestCreator(), SessionInsertRequest.class,
                f(1, new Nested(), "session", Session.class),
                f(2, Arrays.asList(new Nested(), new Nested()), "dataSets", new Listed(DataSet.class, DataSet.class)),
                f(3, Arrays.asList(new Nested(), new Nested()), "dataPoints", new Listed(DataPoint.class, DataPoint.class)),
                f(4, binder, "callback"));
        // Fields 7 and 8 are both true, so only their ids tell them apart. Field 9 is a plain List
        // of strings with no fourth argument.
        check(new SessionReadRequestCreator(), SessionReadRequest.class,
                f(1, "s1", "sessionName"),
                f(2, "s2", "sessionId"),
                f(3, 1003L, "startTime"),
                f(4, 1004L, "endTime"),
                f(5, Arrays.asList(new Nested(), new Nested()), "dataTypes", new Listed(DataType.class, DataType.class)),
                f(6, Arrays.asList(new Nested(), new Nested()), "dataSources", new Listed(DataSource.class, DataSource.class)),
                f(7, true, "includeAllApps"),
                f(8, true, "useServer"),
                f(9, Arrays.asList("a9", "b9"), "excludedPackages"),
                f(10, binder, "callback"));
        check(new StartBleScanRequestCreator(), StartBleScanRequest.class,
                f(1, Arrays.asList(new Nested(), new Nested()), "dataTypes", new Listed(DataType.class, DataType.class)),
                f(2, binder, "bleCallback"),
                f(3, 103, "timeoutSecs"),
                f(4, binder, "callback"));
        check(new StringPairRequestCreator(), zzbb.class,
                f(1, "s1", "sessionName"),
                f(2, "s2", "sessionId"),
                f(3, binder, "callback"));
    }
}
