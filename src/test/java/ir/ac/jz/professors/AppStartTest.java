/*
 * Checks app start-up under Robolectric, with a PortalServer started before each test and stopped
 * after it. One test checks what the Application sets up. The others follow SplashScreen to the
 * activity it starts next, which depends on whether a login was stored beforehand.
 */
package ir.ac.jz.professors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.ac.jz.professors.activity.LoginActivity;
import ir.ac.jz.professors.activity.MainActivity;
import ir.ac.jz.professors.activity.SplashScreen;
import ir.ac.jz.professors.helper.MyApplication;
import portal.PortalServer;
import unnamed.ApiConstants;
import unnamed.AppConfig;
import unnamed.KitRegistry;
import unnamed.PortalTestSupport;
import unnamed.PushService;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private PortalServer portal;

    @Before
    public void setUp() throws Exception {
        portal = PortalTestSupport.startPortal();
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    @Test
    public void applicationSetsUpPushKitAndLock() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertTrue(MyApplication.getInstance() == app);
        // Robolectric has already created MyApplication, so these lines check its start-up work:
        // push enabled, at least one kit registered, and an app-lock timeout of 60000 ms, one
        // minute.
        assertTrue(PushService.isEnabled());
        assertTrue(!KitRegistry.getKits().isEmpty());
        assertEquals(60000L, AppConfig.getInstance().getAppLock().getTimeout());
    }

    @Test
    public void splashOpensLoginWhenNobodyIsLoggedIn() throws Exception {
        Activity splash = PortalTestSupport.launch(SplashScreen.class);
        assertEquals("Version 1.0", ((TextView) splash.findViewById(R.id.welcome_version)).getText().toString());
        Intent next = PortalTestSupport.awaitNextActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ApiConstants.baseUrl.startsWith("https://"));
    }

    @Test
    public void splashOpensHomeWithAStoredLogin() throws Exception {
        // Stores a login for professor code 9001 through the portal before the splash starts,
        // which sends the splash to MainActivity instead of LoginActivity.
        PortalTestSupport.logIn(portal, RuntimeEnvironment.getApplication(), "9001", "pass1234");
        PortalTestSupport.launch(SplashScreen.class);
        Intent next = PortalTestSupport.awaitNextActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
