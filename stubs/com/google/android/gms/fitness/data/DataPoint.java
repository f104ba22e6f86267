/*
 * Stand-in for Play services' DataPoint (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import unnamed.DataPointCreator;
import unnamed.PlainSafeParcelable;

/**
 * Unlike the Play services class, this stub exposes its fields directly and has no builder or
 * getters such as getDataSource, getTimestamp or getValue.
 */
public class DataPoint extends PlainSafeParcelable {
    public static final Parcelable.Creator<DataPoint> CREATOR = new DataPointCreator();

    public final DataSource dataSource;
    public final long firstLong;
    public final long secondLong;
    public final Value[] values;
    public final DataSource secondDataSource;
    public final long thirdLong;
    public final long fourthLong;

    public DataPoint(DataSource dataSource, long firstLong, long secondLong, Value[] values, DataSource secondDataSource, long thirdLong, long fourthLong) {
        this.dataSource = dataSource;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.values = values;
        this.secondDataSource = secondDataSource;
        this.thirdLong = thirdLong;
        this.fourthLong = fourthLong;
    }

    /**
     * Writes the fields with the ids DataPointCreator reads.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, dataSource, flags, false);
        SafeParcelWriter.writeLong(parcel, 3, firstLong);
        SafeParcelWriter.writeLong(parcel, 4, secondLong);
        SafeParcelWriter.writeTypedArray(parcel, 5, values, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 6, secondDataSource, flags, false);
        SafeParcelWriter.writeLong(parcel, 7, thirdLong);
        SafeParcelWriter.writeLong(parcel, 8, fourthLong);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
