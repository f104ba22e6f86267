/*
 * Persists app-wide settings in the private "SettingKeyStore" preferences file. These are a
 * keep-awake toggle, a first-launch flag, and a release-notes flag kept separately for each
 * installed version name. Every setter commits synchronously through one editor that is created in
 * the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class SettingsStore {
    private Context context;
    private SharedPreferences prefs;
    SharedPreferences.Editor editor;


    /* Constructor */
    public SettingsStore(Context c) {
        this.context = c;
        this.prefs = this.context.getSharedPreferences("SettingKeyStore", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }


    /* Getters*/
    public boolean isKeepAwake() {
        // Keep-awake is on by default until a value is stored.
        return prefs.getBoolean("KeepAwake", true);
    }

    public boolean isFirstLaunch() {
        return prefs.getBoolean("IsFirstLaunch", true);
    }

    public boolean isReleaseNotesShown() {
        boolean flag;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;
            // The key carries the version name, so with version "2.1" it becomes
            // "ShowingReleaseNotes2.1". A new version therefore starts with no stored value and
            // reads as false.
            flag = prefs.getBoolean("ShowingReleaseNotes" + version, false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // When the package info cannot be read, this reports the notes as already shown.
            flag = true;
        }
        return flag;
    }

    /* Setters */
    public void setKeepAwake(boolean value) {
        editor.putBoolean("KeepAwake", value);
        editor.commit();
    }

    public void setFirstLaunch(boolean value) {
        editor.putBoolean("IsFirstLaunch", value);
        editor.commit();
    }

    public void setReleaseNotesShown(boolean value) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;
            // Uses the same version-suffixed key as the getter. When the lookup fails, nothing is
            // written.
            editor.putBoolean("ShowingReleaseNotes" + version, value);
            editor.commit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
