/*
 * Application subclass that sets up process-wide state once at launch. attachBaseContext installs
 * MultiDex first. onCreate then registers analytics, publishes the instance, the static cache
 * path, image path and inflater, builds the two preference stores, starts push notifications, tags
 * the user when a professor code is saved, configures the app lock and finally registers the
 * activity lifecycle tracker. The static fields and getInstance hold null until onCreate has run,
 * so code reading them must run after application start.
 */
package ir.ac.jz.professors.helper;

import android.content.Context;
import android.view.LayoutInflater;

import ir.ac.jz.professors.activity.CustomPinActivity;
import ir.ac.jz.professors.activity.SettingActivity;

import android.support.multidex.MultiDex;
import unnamed.BaseApplication;
import unnamed.PushService;
import unnamed.KitRegistry;
import unnamed.DeepLinkHandler;
import unnamed.EducationPrefs;
import unnamed.ActivityLifecycleTracker;
import unnamed.R;
import unnamed.SettingsStore;
import unnamed.AnalyticsKit;
import unnamed.AppConfig;

public class MyApplication extends BaseApplication {

    public static final String TAG = MyApplication.class.getSimpleName();

    private static MyApplication instance;

    public static int defaultTimeout = 200;

    private ActivityLifecycleTracker lifecycleTracker;

    /**
     * Returns the object stored by onCreate, so it is null if called before onCreate has assigned
     * it.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public static String cachePath;
    public static String imagesPath;

    public static LayoutInflater layoutInflater;

    public EducationPrefs prefs;
    public SettingsStore pinStore;

    private void initLifecycleTracker() {
        lifecycleTracker = new ActivityLifecycleTracker();
        registerActivityLifecycleCallbacks(lifecycleTracker);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that the rest of startup can load
        // classes from secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        KitRegistry.register(this, new AnalyticsKit());
        instance = this;

        // Concatenating with an empty string turns the File into its path text. imagesPath only
        // names a subfolder of it, and nothing here creates that folder.
        cachePath = getBaseContext().getCacheDir() + "";
        imagesPath = cachePath + "/images";

        layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        prefs = new EducationPrefs(getApplicationContext());
        pinStore = new SettingsStore(getApplicationContext());

        // When the user opens a notification, it is routed to DeepLinkHandler, which is built with
        // this application.
        PushService.startInit(getApplicationContext())
                .displayOption(PushService.DisplayOption.Notification)
                .notificationOpenedHandler(new DeepLinkHandler(this))
                .unsubscribeWhenNotificationsDisabled(true)
                .init();

        // Only a non-null, non-empty professor code is used as the analytics user identifier and
        // sent as the push tag ProfId.
        if (null != prefs.getProfessorCode() && !prefs.getProfessorCode().equals("")) {
            AnalyticsKit.setUserIdentifier(prefs.getProfessorCode());
            PushService.sendTag("ProfId", prefs.getProfessorCode());
        }

        AppConfig config = AppConfig.getInstance();
        config.enableAppLock(this, CustomPinActivity.class);
        config.getAppLock().setLogoId(R.drawable.logo);
        config.getAppLock().setShowForgot(false);
        config.getAppLock().setOnlyBackgroundTimeout(true);
        // On the first launch only, any stored passcode is cleared and the flag is reset, so later
        // launches keep whatever passcode the user sets.
        if (pinStore.isFirstLaunch()) {
            config.getAppLock().setPasscode(null);
            pinStore.setFirstLaunch(false);
        }
        // replace the lock's default timeout with the app's own default
        if (config.getAppLock().getTimeout() == 10000L) {
            config.getAppLock().setTimeout(SettingActivity.indexToDuration(3));
        }

        initLifecycleTracker();
    }
}
