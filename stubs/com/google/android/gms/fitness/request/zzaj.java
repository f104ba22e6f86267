/*
 * Stand-in for Play services' zzaj (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcelable;
import com.google.android.gms.fitness.data.DataType;
import unnamed.DataTypeBinderRequestCreator;
import unnamed.PlainSafeParcelable;

public class zzaj extends PlainSafeParcelable {
    public static final Parcelable.Creator<zzaj> CREATOR = new DataTypeBinderRequestCreator();

    public final DataType dataType;
    public final IBinder callback;

    public zzaj(DataType dataType, IBinder callback) {
        this.dataType = dataType;
        this.callback = callback;
    }
}
