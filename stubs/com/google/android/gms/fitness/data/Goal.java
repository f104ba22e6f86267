/*
 * Stand-in for Play services' Goal (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcelable;
import java.util.ArrayList;
import unnamed.DurationObjectiveCreator;
import unnamed.FrequencyObjectiveCreator;
import unnamed.GoalCreator;
import unnamed.MetricObjectiveCreator;
import unnamed.RecurrenceCreator;
import unnamed.PlainSafeParcelable;

/**
 * Unlike the Play services class, this stub has no getters such as getObjectiveType or
 * getMetricObjective, so callers read the fields directly.
 */
public class Goal extends PlainSafeParcelable {
    public static final Parcelable.Creator<Goal> CREATOR = new GoalCreator();

    public final long firstLong;
    public final long secondLong;
    public final ArrayList<Integer> ints;
    public final Goal.Recurrence recurrence;
    public final int intValue;
    public final Goal.MetricObjective metricObjective;
    public final Goal.DurationObjective durationObjective;
    public final Goal.FrequencyObjective frequencyObjective;

    public Goal(long firstLong, long secondLong, ArrayList<Integer> ints, Goal.Recurrence recurrence, int intValue, Goal.MetricObjective metricObjective, Goal.DurationObjective durationObjective, Goal.FrequencyObjective frequencyObjective) {
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.ints = ints;
        this.recurrence = recurrence;
        this.intValue = intValue;
        this.metricObjective = metricObjective;
        this.durationObjective = durationObjective;
        this.frequencyObjective = frequencyObjective;
    }

    /**
     * The Play services Recurrence offers getCount and getUnit, but this stub only holds the two
     * ints.
     */
    public static class Recurrence extends PlainSafeParcelable {
        public static final Parcelable.Creator<Recurrence> CREATOR = new RecurrenceCreator();
        public final int firstInt;
        public final int secondInt;

        public Recurrence(int firstInt, int secondInt) {
            this.firstInt = firstInt;
            this.secondInt = secondInt;
        }
    }

    public static class MetricObjective extends PlainSafeParcelable {
        public static final Parcelable.Creator<MetricObjective> CREATOR = new MetricObjectiveCreator();
        public final String dataTypeName;
        public final double value;
        public final double initialValue;

        public MetricObjective(String dataTypeName, double value, double initialValue) {
            this.dataTypeName = dataTypeName;
            this.value = value;
            this.initialValue = initialValue;
        }
    }

    /**
     * Play services' DurationObjective returns its duration through getDuration(TimeUnit), but
     * this stub only stores the raw long.
     */
    public static class DurationObjective extends PlainSafeParcelable {
        public static final Parcelable.Creator<DurationObjective> CREATOR = new DurationObjectiveCreator();
        public final long longValue;

        public DurationObjective(long longValue) {
            this.longValue = longValue;
        }
    }

    public static class FrequencyObjective extends PlainSafeParcelable {
        public static final Parcelable.Creator<FrequencyObjective> CREATOR = new FrequencyObjectiveCreator();
        public final int intValue;

        public FrequencyObjective(int intValue) {
            this.intValue = intValue;
        }
    }
}
