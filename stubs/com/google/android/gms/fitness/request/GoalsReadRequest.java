/*
 * Stand-in for Play services' GoalsReadRequest (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcelable;
import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import unnamed.GoalsReadRequestCreator;
import unnamed.PlainSafeParcelable;

public class GoalsReadRequest extends PlainSafeParcelable {
    public static final Parcelable.Creator<GoalsReadRequest> CREATOR = new GoalsReadRequestCreator();

    public final IBinder callback;
    public final ArrayList<DataType> dataTypes;
    public final ArrayList<Integer> objectiveTypes;
    public final ArrayList<Integer> activities;

    public GoalsReadRequest(IBinder callback, ArrayList<DataType> dataTypes, ArrayList<Integer> objectiveTypes, ArrayList<Integer> activities) {
        this.callback = callback;
        this.dataTypes = dataTypes;
        this.objectiveTypes = objectiveTypes;
        this.activities = activities;
    }
}
