/*
 * Stand-in for Play services' DataUpdateNotification (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcelable;
import unnamed.DataUpdateNotificationCreator;
import unnamed.PlainSafeParcelable;

public class DataUpdateNotification extends PlainSafeParcelable {
    public static final Parcelable.Creator<DataUpdateNotification> CREATOR = new DataUpdateNotificationCreator();

    public final long firstLong;
    public final long secondLong;
    public final int intValue;
    public final DataSource dataSource;
    public final DataType dataType;

    public DataUpdateNotification(long firstLong, long secondLong, int intValue, DataSource dataSource, DataType dataType) {
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.intValue = intValue;
        this.dataSource = dataSource;
        this.dataType = dataType;
    }
}
