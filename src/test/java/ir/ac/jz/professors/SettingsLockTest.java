/*
 * Exercises the settings screen and the PIN lock screen. Clicks on SettingActivity rows are
 * checked against PushService and the AppConfig settings. CustomPinActivity is built directly with
 * an int type extra that picks its mode, and digits are entered by clicking keys in the pin_keys
 * grid. AppConfig is a single shared instance, so a PIN set on one pad is the one the next pad
 * checks, and the steps inside each test depend on that order. The timeout test stops the home
 * screen, advances the Robolectric clock past AppConfig's timeout and expects the lock pad when
 * the screen resumes.
 */
package ir.ac.jz.professors;

import static ir.ac.jz.professors.SalaryProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import ir.ac.jz.professors.activity.CustomPinActivity;
import ir.ac.jz.professors.activity.LoginActivity;
import ir.ac.jz.professors.activity.MainActivity;
import ir.ac.jz.professors.activity.SettingActivity;
import unnamed.AppConfig;
import unnamed.EducationPrefs;
import unnamed.LoggedInTest;
import unnamed.PortalTestSupport;
import unnamed.PushService;

@RunWith(RobolectricTestRunner.class)
public class SettingsLockTest extends LoggedInTest {
    /**
     * Runs the pad through setup (create, start, resume) so its keys are laid out and clickable.
     * The tests pass type 0 when setting a PIN, 2 when changing it, 1 when turning it off, and 4
     * for the pad started on return.
     */
    private static CustomPinActivity pinPad(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomPinActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(CustomPinActivity.class, intent).setup().get();
    }

    /**
     * Maps each digit onto the keypad: rows 0 to 2 hold 1-3, 4-6 and 7-9, and 0 sits in the middle
     * of row 3. For example, '8' gives digit 8, row (8-1)/3 = 2 and column (8-1)%3 = 1, while '0'
     * gives row 3 and column 1. A non-digit character gives an index past the rows and fails.
     */
    private static void typePin(CustomPinActivity pad, String pin) {
        ViewGroup keys = (ViewGroup) pad.findViewById(R.id.pin_keys);
        for (char c : pin.toCharArray()) {
            int digit = c - '0';
            ViewGroup row = (ViewGroup) keys.getChildAt(digit == 0 ? 3 : (digit - 1) / 3);
            row.getChildAt(digit == 0 ? 1 : (digit - 1) % 3).performClick();
        }
    }

    @Test
    public void pushAndSoundSwitchesReachThePushService() {
        SettingActivity settings = PortalTestSupport.launch(SettingActivity.class);
        assertTrue(PushService.isEnabled());
        // Going by the assertions, clicking fingerprint_row turns the push sound off and clicking
        // lock_row turns push off. Once push is off, fingerprint_switch becomes disabled.
        settings.findViewById(R.id.fingerprint_row).performClick();
        assertFalse(PushService.isSoundEnabled(settings));
        settings.findViewById(R.id.lock_row).performClick();
        assertFalse(PushService.isEnabled());
        assertFalse(settings.findViewById(R.id.fingerprint_switch).isEnabled());
    }

    @Test
    public void pinIsSetConfirmedChangedAndTurnedOffOnlyWithTheRightPin() {
        SettingActivity settings = PortalTestSupport.launch(SettingActivity.class);
        settings.findViewById(R.id.pin_row).performClick();
        // The settings screen only requests the pad with type 0 for a result. Robolectric does not
        // launch that activity, so the pads below are built by hand.
        Intent asked = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(0, asked.getIntExtra("type", -1));

        // Setting a PIN takes two entries. A second entry that does not match (9999) leaves the
        // lock off, and 1234 typed twice more is what turns the lock on and finishes the pad.
        CustomPinActivity enable = pinPad(0);
        typePin(enable, "1234");
        typePin(enable, "9999");
        assertFalse(AppConfig.getInstance().getSettings().isLockEnabled());
        typePin(enable, "1234");
        typePin(enable, "1234");
        assertTrue(enable.isFinishing());
        assertTrue(AppConfig.getInstance().getSettings().isLockEnabled());

        // Change mode first asks for the current PIN. 5555 puts pin_wrong in the title, 1234 is
        // accepted, and the new PIN 4321 is then typed twice.
        CustomPinActivity change = pinPad(2);
        typePin(change, "5555");
        assertEquals(change.getString(R.string.pin_wrong), text(change, R.id.pin_title));
        typePin(change, "1234");
        typePin(change, "4321");
        typePin(change, "4321");
        assertTrue(change.isFinishing());
        assertTrue(AppConfig.getInstance().checkPasscode("4321"));

        // After the change the old PIN 1234 no longer matches, so the pad stays open and the lock
        // stays on. Only 4321 turns the lock off and finishes the pad.
        CustomPinActivity disable = pinPad(1);
        typePin(disable, "1234");
        assertFalse(disable.isFinishing());
        assertTrue(AppConfig.getInstance().getSettings().isLockEnabled());
        typePin(disable, "4321");
        assertTrue(disable.isFinishing());
        assertFalse(AppConfig.getInstance().getSettings().isLockEnabled());
    }

    @Test
    public void durationPickerStoresTheLockTimeout() {
        SettingActivity settings = PortalTestSupport.launch(SettingActivity.class);
        settings.findViewById(R.id.duration_row).performClick();
        // getLatestDialog returns the picker that the row click just showed. Confirming it stores
        // the NumberPicker's current value.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.number_picker_duration)).setValue(5);
        picker.findViewById(R.id.confirm).performClick();
        // Picker value 5 is stored as five minutes in milliseconds: 5 × 60 × 1000 = 300000.
        assertEquals(300000L, AppConfig.getInstance().getSettings().getLockDuration());
        assertEquals("5 minutes", text(settings, R.id.duration_value));

        // the first choice is labelled with the time it keeps
        settings.findViewById(R.id.duration_row).performClick();
        picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.number_picker_duration)).setValue(0);
        picker.findViewById(R.id.confirm).performClick();
        assertEquals("10 days", text(settings, R.id.duration_value));
        assertEquals(10, AppConfig.getInstance().getSettings().getLockDuration() / Duration.ofDays(1).toMillis());
    }

    @Test
    public void returningAfterTheTimeoutAsksThePin() {
        // Setting a PIN turns the lock on, so returning after the timeout has to ask for it.
        AppConfig.getInstance().setPinCode("2468");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.pause().stop();
        // Advancing one second past getTimeout puts the time away clearly over the limit when the
        // screen starts and resumes.
        ShadowSystemClock.advanceBy(Duration.ofMillis(AppConfig.getInstance().getTimeout() + 1000));
        home.start().resume();
        // The lock pad is started through the application context, so its intent is read from the
        // application's shadow rather than the activity's.
        Intent lock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomPinActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(4, lock.getIntExtra("type", -1));

        CustomPinActivity unlock = Robolectric.buildActivity(CustomPinActivity.class, lock).setup().get();
        typePin(unlock, "1357");
        assertFalse(unlock.isFinishing());
        // Back is ignored in unlock mode, so the pad stays open until the right PIN is typed.
        unlock.onBackPressed();
        assertFalse(unlock.isFinishing());
        typePin(unlock, "2468");
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void logoutReturnsToLoginWithTokenAndPinCleared() {
        AppConfig.getInstance().setPinCode("2468");
        SettingActivity settings = PortalTestSupport.launch(SettingActivity.class);
        settings.findViewById(R.id.logout_button).performClick();
        // This confirms the logout dialog. Idling the main looper then runs the posted work before
        // the token, lock and LoginActivity checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(new EducationPrefs(settings).isLoggedIn());
        assertFalse(AppConfig.getInstance().getSettings().isLockEnabled());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
