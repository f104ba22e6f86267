/*
 * Stand-in for Play services' DataSet (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcelable;
import java.util.ArrayList;
import unnamed.DataSetCreator;
import unnamed.PlainSafeParcelable;

public class DataSet extends PlainSafeParcelable {
    public static final Parcelable.Creator<DataSet> CREATOR = new DataSetCreator();

    public final int intValue;
    public final DataSource dataSource;
    public final ArrayList<RawDataPoint> points;
    public final ArrayList dataSources;
    public final boolean boolValue;

    public DataSet(int intValue, DataSource dataSource, ArrayList<RawDataPoint> points, ArrayList dataSources, boolean boolValue) {
        this.intValue = intValue;
        this.dataSource = dataSource;
        this.points = points;
        this.dataSources = dataSources;
        this.boolValue = boolValue;
    }
}
