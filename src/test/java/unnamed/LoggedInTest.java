package unnamed;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import portal.PortalServer;

/**
 * Base of the screen tests: the portal stand-in runs and the seeded professor is logged in.
 */
public abstract class LoggedInTest {
    protected PortalServer portal;

    @Before
    public void startPortalAndLogIn() throws Exception {
        portal = PortalTestSupport.startPortal();
        PortalTestSupport.logIn(portal, RuntimeEnvironment.getApplication(), "9001", "pass1234");
    }

    @After
    public void stopPortal() {
        portal.stop();
    }
}
