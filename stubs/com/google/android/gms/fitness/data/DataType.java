/*
 * Stand-in for Play services' DataType (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcelable;
import java.util.ArrayList;
import unnamed.DataTypeCreator;
import unnamed.PlainSafeParcelable;

public class DataType extends PlainSafeParcelable {
    public static final Parcelable.Creator<DataType> CREATOR = new DataTypeCreator();

    public final String firstString;
    public final ArrayList fields;
    public final String secondString;
    public final String thirdString;

    public DataType(String firstString, ArrayList fields, String secondString, String thirdString) {
        this.firstString = firstString;
        this.fields = fields;
        this.secondString = secondString;
        this.thirdString = thirdString;
    }
}
