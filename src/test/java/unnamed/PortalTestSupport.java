package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import portal.PortalServer;

/**
 * Starts the portal stand-in, points the JVM proxy at it, trusts its certificate and gives each
 * test a fresh ApiClient.
 */
public final class PortalTestSupport {
    private PortalTestSupport() {
    }

    public static PortalServer startPortal() throws Exception {
        PortalServer portal = PortalServer.start(0);
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(portal.port()));
        }
        // the portal's certificate is the one the JVM trusts
        System.setProperty("javax.net.ssl.trustStore", new java.io.File("stubs/portal/portal.p12").getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "portal-stand-in");
        Field instance = ApiClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return portal;
    }

    /**
     * Logs the professor in through get_otp and check_otp, typing the code the portal sent, and
     * stores the code and the login as LoginActivity does.
     */
    public static void logIn(PortalServer portal, Context context, String code, String password) throws Exception {
        ApiService api = ApiClient.getInstance(context).getApi();
        api.login(ApiMethod.GetOtp, code, PortalServer.md5(password), "imei").execute();
        EducationPrefs prefs = new EducationPrefs(context);
        prefs.setProfessorCode(code);
        prefs.saveLogin(api.checkOtp(ApiMethod.CheckOtp, code, portal.issuedOtp(code), "imei")
                .execute().body().getResult());
    }

    /**
     * Grants what the user would grant and starts the activity as the app would.
     */
    public static <T extends Activity> T launch(Class<T> activity) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(activity).setup().get();
    }

    /**
     * Runs the main looper until some activity starts another, and gives that intent.
     */
    public static Intent awaitNextActivity() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Runs the main looper until the value is set, as callbacks of enqueued calls land there.
     */
    public static <T> T await(AtomicReference<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return value.get();
    }
}
