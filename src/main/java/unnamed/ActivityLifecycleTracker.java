/*
 * Detects a return from the background by counting started activities. When the count drops to
 * zero the time is recorded, and the next resumed activity other than the lock screen compares the
 * time away with the configured timeout and opens the lock screen in unlock mode.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

/**
 * Shows the unlock screen when the app comes back from the background after the lock timeout.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private int started;
    /** when the last activity stopped, or 0 while the app is in front */
    private long backgroundSince;

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppConfig lock = AppConfig.getInstance();
        // The lock screen itself never triggers a check, and since this returns before the reset,
        // backgroundSince stays set until another activity resumes.
        if (activity instanceof PinLockActivity || backgroundSince == 0) {
            return;
        }
        long away = SystemClock.elapsedRealtime() - backgroundSince;
        backgroundSince = 0;
        // With the default 10000 ms timeout, 12000 ms away opens the lock screen and 8000 ms does
        // not.
        if (lock.isLockEnabled() && away >= lock.getTimeout()) {
            Intent intent = new Intent(activity, lock.getLockActivity());
            intent.putExtra("type", PinLockActivity.UNLOCK);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        // A rotation stops and restarts the activity; skipping it keeps that from counting as time
        // in the background.
        if (started == 0 && !activity.isChangingConfigurations()) {
            backgroundSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
