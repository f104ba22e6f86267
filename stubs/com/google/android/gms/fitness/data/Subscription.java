/*
 * Stand-in for Play services' Subscription (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcelable;
import unnamed.PlainSafeParcelable;
import unnamed.SubscriptionCreator;

public class Subscription extends PlainSafeParcelable {
    public static final Parcelable.Creator<Subscription> CREATOR = new SubscriptionCreator();

    public final DataSource dataSource;
    public final DataType dataType;
    public final long longValue;
    public final int intValue;

    public Subscription(DataSource dataSource, DataType dataType, long longValue, int intValue) {
        this.dataSource = dataSource;
        this.dataType = dataType;
        this.longValue = longValue;
        this.intValue = intValue;
    }
}
