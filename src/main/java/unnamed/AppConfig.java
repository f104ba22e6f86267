/*
 * Process-wide lock settings behind one lazily created instance. enableAppLock must run first,
 * because every PIN and timeout method reads the SharedPreferences file it opens. The lock counts
 * as on exactly when a PIN hash is stored, so setting or clearing the PIN is what switches it, and
 * checkPasscode hashes the candidate the same way and compares the strings. Several methods are
 * second names for others.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app lock's settings: the PIN (kept as its hash), the lock timeout, and the screen that asks
 * for the PIN. getAppLock and getSettings are the same object.
 */
public class AppConfig {
    private static AppConfig instance;

    private SharedPreferences prefs;
    private Class<? extends PinLockActivity> lockActivity;
    private int logoId;
    private boolean showForgot = true;
    private boolean onlyBackgroundTimeout;

    /**
     * synchronized so that two first callers cannot create two instances.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public void enableAppLock(Application application, Class<? extends PinLockActivity> lockActivity) {
        this.prefs = application.getSharedPreferences("AppLock", Context.MODE_PRIVATE);
        this.lockActivity = lockActivity;
    }

    public AppConfig getAppLock() {
        return this;
    }

    public AppConfig getSettings() {
        return this;
    }

    public Class<? extends PinLockActivity> getLockActivity() {
        return lockActivity;
    }

    public int getLogoId() {
        return logoId;
    }

    public void setLogoId(int logoId) {
        this.logoId = logoId;
    }

    public void setShowForgot(boolean showForgot) {
        this.showForgot = showForgot;
    }

    public void setOnlyBackgroundTimeout(boolean onlyBackgroundTimeout) {
        this.onlyBackgroundTimeout = onlyBackgroundTimeout;
    }

    /**
     * Sets the PIN; null removes it, which turns the lock off.
     */
    public void setPasscode(String pin) {
        if (pin == null) {
            prefs.edit().remove("pin_hash").apply();
        } else {
            prefs.edit().putString("pin_hash", hash(pin)).apply();
        }
    }

    public void setPinCode(String pin) {
        setPasscode(pin);
    }

    public boolean isLockEnabled() {
        return prefs.contains("pin_hash");
    }

    public boolean checkPasscode(String pin) {
        // False for a null PIN and whenever no PIN is stored, so with the lock off no PIN is
        // accepted.
        return pin != null && isLockEnabled() && hash(pin).equals(prefs.getString("pin_hash", null));
    }

    /**
     * How long the app may stay in the background before the PIN is asked again, in milliseconds.
     */
    public long getTimeout() {
        // Defaults to 10000 ms, ten seconds, until setTimeout stores a value.
        return prefs.getLong("timeout", 10000L);
    }

    public void setTimeout(long timeout) {
        prefs.edit().putLong("timeout", timeout).apply();
    }

    public long getLockDuration() {
        return getTimeout();
    }

    public void setLockDuration(long duration) {
        setTimeout(duration);
    }

    private static String hash(String pin) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(Charset.forName("UTF-8")));
            // The hex string is zero-padded to 64 characters because BigInteger drops leading zero
            // bytes; a digest starting with 0x00 would otherwise print as 62 characters.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
