/*
 * Stand-in for Play services' SessionReadRequest (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcelable;
import java.util.ArrayList;
import unnamed.PlainSafeParcelable;
import unnamed.SessionReadRequestCreator;

/**
 * Unlike the Play services request, this stub has no Builder and no getters such as getSessionId
 * or getStartTime, so callers read the fields directly.
 */
public class SessionReadRequest extends PlainSafeParcelable {
    public static final Parcelable.Creator<SessionReadRequest> CREATOR = new SessionReadRequestCreator();

    public final String sessionName;
    public final String sessionId;
    public final long startTime;
    public final long endTime;
    public final ArrayList dataTypes;
    public final ArrayList dataSources;
    public final boolean includeAllApps;
    public final boolean useServer;
    public final ArrayList<String> excludedPackages;
    public final IBinder callback;

    public SessionReadRequest(String sessionName, String sessionId, long startTime, long endTime, ArrayList dataTypes, ArrayList dataSources, boolean includeAllApps, boolean useServer, ArrayList<String> excludedPackages, IBinder callback) {
        this.sessionName = sessionName;
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.dataTypes = dataTypes;
        this.dataSources = dataSources;
        this.includeAllApps = includeAllApps;
        this.useServer = useServer;
        this.excludedPackages = excludedPackages;
        this.callback = callback;
    }
}
