/*
 * Wraps the private "Education" SharedPreferences file for login tokens, profile names, flags and
 * counters. The login state is derived from the stored access token. saveLogin stores a full
 * authentication response, while saveRefreshToken overwrites only the token fields. Some setters
 * commit through one shared editor and write synchronously. The others open a fresh editor and
 * apply, so the disk write happens in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class EducationPrefs {
    private Context context;
    private SharedPreferences prefs;
    /**
     * The one editor is created in the constructor and reused by every commit-style setter. Its
     * pending edits persist across calls until the next commit.
     */
    SharedPreferences.Editor editor;


    /* Constructor */
    public EducationPrefs(Context c) {
        this.context = c;
        this.prefs = this.context.getSharedPreferences("Education", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }


    /* Getters*/

    public String getAccessToken() {
        // This sentinel default is what isLoggedIn compares against, so it must stay in step with
        // that check.
        return prefs.getString("pref_access_token", "string preference unavailable");
    }

    public String getRefreshToken() {
        // This key, not "pref_refresh_token", is the one saveLogin and saveRefreshToken write.
        return prefs.getString("ref_refresh_token", "");
    }

    public String getName() {
        return prefs.getString("name", "");
    }

    public String getFamily() {
        return prefs.getString("family", "");
    }

    public boolean isWaitingForSms() {
        return prefs.getBoolean("IsWaitingForSms", false);
    }

    public boolean isClassSessionsChanged() {
        return prefs.getBoolean("Is_class_sessions_changed", false);
    }

    public String getAvatarPath() {
        return prefs.getString("avatar_path", "");
    }

    public String getUnreadCount() {
        // The count is kept as a string, so callers must parse it. The default is "0" when nothing
        // has been stored.
        return prefs.getString("NumUnreadMessage", "0");
    }

    public String getProfessorCode() {
        return prefs.getString("professorCode", "");
    }

    public String getImei() {
        return prefs.getString("imei", "string preference unavailable");
    }

    public int getSessionStatus() {
        // A value of -1 means no status has ever been saved.
        return prefs.getInt("session_status", -1);
    }


    /* Setters */
    public void setAccessToken(String value) {
        prefs.edit().putString("pref_access_token", value).apply();
    }

    public void setClassSessionsChanged(boolean value) {
        editor.putBoolean("Is_class_sessions_changed", value);
        editor.commit();
    }

    public void setWaitingForSms(boolean value) {
        editor.putBoolean("IsWaitingForSms", value);
        editor.commit();
    }

    public void setUnreadCount(String moshCount) {
        prefs.edit().putString("NumUnreadMessage", moshCount).apply();
    }

    public void setAvatarPath(String url) {
        prefs.edit().putString("avatar_path", url).apply();
    }

    public void setSessionStatus(int status) {
        editor.putInt("session_status", status);
        editor.commit();
    }

    public void setProfessorCode(String code) {
        prefs.edit().putString("professorCode", code).apply();
    }

    public void setImei(String imei) {
        prefs.edit().putString("imei", imei).apply();
    }


    /* Misc Stuff */
    public boolean isLoggedIn() {
        // The user counts as logged in once any access token has been written. Only the absence of
        // the key, which yields the sentinel default, means logged out.
        return !getAccessToken().equals("string preference unavailable");
    }

    public void saveLogin(AuthResponse response) {
        // Writes both tokens, the expiry, the creation time, and the first and last name from the
        // response profile in one batch, applied asynchronously.
        prefs.edit().putString("pref_access_token", response.getAccessToken())
                .putLong("pref_expires_in", response.getExpiresIn())
                .putLong("pref_created_at", response.getCreatedAt())
                .putString("ref_refresh_token", response.getRefreshToken())
                .putString("name", response.profile.getFirstName())
                .putString("family", response.profile.getLastName())
                .apply();
    }

    public void saveRefreshToken(AuthToken token) {
        // Replaces the same four token fields as saveLogin and leaves the stored name and family
        // unchanged.
        prefs.edit().putString("pref_access_token", token.getAccessToken())
                .putLong("pref_expires_in", token.getExpiresIn())
                .putLong("pref_created_at", token.getCreatedAt())
                .putString("ref_refresh_token", token.getRefreshToken())
                .apply();
    }

}
