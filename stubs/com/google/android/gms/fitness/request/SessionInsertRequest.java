/*
 * Stand-in for Play services' SessionInsertRequest (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcelable;
import com.google.android.gms.fitness.data.Session;
import java.util.ArrayList;
import unnamed.PlainSafeParcelable;
import unnamed.SessionInsertRequestCreator;

public class SessionInsertRequest extends PlainSafeParcelable {
    public static final Parcelable.Creator<SessionInsertRequest> CREATOR = new SessionInsertRequestCreator();

    public final Session session;
    public final ArrayList dataSets;
    public final ArrayList dataPoints;
    public final IBinder callback;

    public SessionInsertRequest(Session session, ArrayList dataSets, ArrayList dataPoints, IBinder callback) {
        this.session = session;
        this.dataSets = dataSets;
        this.dataPoints = dataPoints;
        this.callback = callback;
    }
}
