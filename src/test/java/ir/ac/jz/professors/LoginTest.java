/*
 * Robolectric tests of the two-step login. A mobile number and password make the portal issue a
 * one-time code and move the pager to the code page. The code then completes the login, either
 * typed in or read from an incoming SMS. Each test gets a fresh portal and login screen from
 * setUp, and tearDown stops the portal. smsPdu builds a raw SMS-DELIVER PDU so receiveSms can
 * broadcast a message the way the telephony system delivers one.
 */
package ir.ac.jz.professors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import ir.ac.jz.professors.activity.LoginActivity;
import ir.ac.jz.professors.activity.MainActivity;
import portal.PortalServer;
import unnamed.EducationPrefs;
import unnamed.PortalTestSupport;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private PortalServer portal;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        portal = PortalTestSupport.startPortal();
        login = PortalTestSupport.launch(LoginActivity.class);
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Same polling loop as HomeTest.waitFor: up to 10 s, 50 ms of looper time per round, silent on
     * timeout.
     */
    private void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private void askForOtp() throws Exception {
        type(R.id.mobile_edit, "9001");
        type(R.id.password_edit, "pass1234");
        login.findViewById(R.id.login_btn).performClick();
        // Both conditions are needed: the code can exist on the server before the screen has moved
        // to page 1, the code page.
        waitFor(() -> portal.issuedOtp("9001") != null && ((ViewPager) login.findViewById(R.id.view_pager)).getCurrentItem() == 1);
    }

    @Test
    public void emptyFieldsSetErrorsAndSendNothing() {
        login.findViewById(R.id.login_btn).performClick();
        assertNotNull(((EditText) login.findViewById(R.id.mobile_edit)).getError());
        assertNotNull(((EditText) login.findViewById(R.id.password_edit)).getError());
        // A null code shows that no request reached the portal.
        assertNull(portal.issuedOtp("9001"));
    }

    @Test
    public void loginWithoutThePhoneStatePermissionAsksForItAndHidesTheProgress() {
        // With READ_PHONE_STATE denied, the login click must ask for it instead of sending
        // anything.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        type(R.id.mobile_edit, "9001");
        type(R.id.password_edit, "pass1234");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(View.GONE, login.findViewById(R.id.progressBar).getVisibility());
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(portal.issuedOtp("9001"));
    }

    @Test
    public void typedCodeLogsInAndOpensHome() throws Exception {
        askForOtp();
        assertEquals(View.VISIBLE, login.findViewById(R.id.otp_lyt).getVisibility());
        // One second of looper time lets the resend countdown tick, which writes a text containing
        // " : ".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((Button) login.findViewById(R.id.resend_btn)).getText().toString().contains(" : "));

        // With a code typed in, clicking resend_btn submits that code.
        type(R.id.otp_edit_text, portal.issuedOtp("9001"));
        login.findViewById(R.id.resend_btn).performClick();
        waitFor(() -> login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        EducationPrefs prefs = new EducationPrefs(login);
        assertTrue(prefs.isLoggedIn());
        assertEquals("9001", prefs.getProfessorCode());
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() throws Exception {
        askForOtp();
        // Picks a code that cannot match the issued one: 000000, unless that is the issued code,
        // in which case 111111.
        type(R.id.otp_edit_text, "000000".equals(portal.issuedOtp("9001")) ? "111111" : "000000");
        login.findViewById(R.id.resend_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("wrong"));
        assertEquals("The code is wrong or has run out", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing());
        assertTrue(!new EducationPrefs(login).isLoggedIn());
    }

    /**
     * A GSM SMS-DELIVER PDU from an international number, with a 7-bit text.
     */
    static byte[] smsPdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // A zero-length service-centre address, then first octet 0x04, an SMS-DELIVER with no more
        // messages to send.
        pdu.write(0x00);
        pdu.write(0x04);
        String digits = from.replace("+", "");
        // The sender length counts digits, not bytes, and 0x91 marks an international number.
        pdu.write(digits.length());
        pdu.write(0x91);
        // Digits are packed two per byte with each pair swapped, and an odd count is padded with
        // F. For example, 98912... starts with 0x89, and 123 becomes 0x21, 0x3F.
        String padded = digits.length() % 2 == 0 ? digits : digits + "F";
        for (int i = 0; i < padded.length(); i += 2) {
            pdu.write(Integer.parseInt("" + padded.charAt(i + 1) + padded.charAt(i), 16));
        }
        // Protocol identifier 0, then data coding 0, the default 7-bit alphabet.
        pdu.write(0x00);
        pdu.write(0x00);
        // Seven timestamp octets, all 0x11.
        for (int i = 0; i < 7; i++) pdu.write(0x11);
        // The user-data length counts 7-bit characters, not bytes.
        pdu.write(text.length());
        // Packs each 7-bit character low bits first into a bit buffer and writes each full byte.
        // For "ab": 0x61 fills 7 bits; adding 0x62<<7 gives 0x3161, which writes 0x61 and leaves
        // 0x31 in 6 bits.
        int bits = 0, value = 0;
        for (char c : text.toCharArray()) {
            value |= (c & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(value & 0xFF);
                value >>>= 8;
                bits -= 8;
            }
        }
        // Flushes the last partial byte, 0x31 in the "ab" example.
        if (bits > 0) pdu.write(value & 0xFF);
        return pdu.toByteArray();
    }

    private void receiveSms(String from, String text) {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{smsPdu(from, text)});
        // The 3gpp format makes the receiver decode the PDUs as GSM messages.
        sms.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
    }

    @Test
    public void gatewaySmsCompletesTheLoginAndOtherSendersAreIgnored() throws Exception {
        askForOtp();
        // A code from this sender is ignored: after a second of looper time the user is still
        // logged out.
        receiveSms("+989121234567", "Your code: " + portal.issuedOtp("9001"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!new EducationPrefs(login).isLoggedIn());

        // The same code from this sender is accepted and finishes the login.
        receiveSms("+980000000000", "Your code: " + portal.issuedOtp("9001"));
        waitFor(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new EducationPrefs(login).isLoggedIn());
    }
}
