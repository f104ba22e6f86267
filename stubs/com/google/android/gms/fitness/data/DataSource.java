/*
 * Stand-in for Play services' DataSource (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcelable;
import unnamed.DataSourceCreator;
import unnamed.PlainSafeParcelable;

public class DataSource extends PlainSafeParcelable {
    public static final Parcelable.Creator<DataSource> CREATOR = new DataSourceCreator();

    public final DataType dataType;
    public final String firstString;
    public final int intValue;
    public final Device device;
    public final zzb stringPair;
    public final String secondString;
    public final int[] ints;

    public DataSource(DataType dataType, String firstString, int intValue, Device device, zzb stringPair, String secondString, int[] ints) {
        this.dataType = dataType;
        this.firstString = firstString;
        this.intValue = intValue;
        this.device = device;
        this.stringPair = stringPair;
        this.secondString = secondString;
        this.ints = ints;
    }
}
