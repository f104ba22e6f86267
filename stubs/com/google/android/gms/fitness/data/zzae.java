/*
 * Stand-in for Play services' zzae (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcelable;
import unnamed.PlainSafeParcelable;
import unnamed.SessionDataSetPairCreator;

public class zzae extends PlainSafeParcelable {
    public static final Parcelable.Creator<zzae> CREATOR = new SessionDataSetPairCreator();

    public final Session session;
    public final DataSet dataSet;

    public zzae(Session session, DataSet dataSet) {
        this.session = session;
        this.dataSet = dataSet;
    }
}
