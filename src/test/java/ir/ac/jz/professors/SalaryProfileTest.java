/*
 * Drives the salary and profile screens under Robolectric against the portal server that
 * LoggedInTest starts, with the seeded professor logged in. Each test launches a screen through
 * PortalTestSupport and polls with waitFor until the asynchronous load shows up. It then reads
 * TextViews with text and counts list rows with the AttendanceTest helpers. goOffline clears the
 * active network, so a second launch in the same test has to answer from what the first launch
 * kept, and the toast checks show which path was taken.
 */
package ir.ac.jz.professors;

import static ir.ac.jz.professors.AttendanceTest.row;
import static ir.ac.jz.professors.AttendanceTest.rows;
import static ir.ac.jz.professors.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ir.ac.jz.professors.activity.HelpActivity;
import ir.ac.jz.professors.activity.MainActivity;
import ir.ac.jz.professors.activity.ProfileActivity;
import ir.ac.jz.professors.activity.SalaryActivity;
import unnamed.EducationPrefs;
import unnamed.LoggedInTest;
import unnamed.PortalTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SalaryProfileTest extends LoggedInTest {
    /**
     * Gives the view's current text as a String. An id naming a view that is not a TextView fails
     * the cast, and an id missing from the layout gives a NullPointerException. SettingsLockTest
     * reuses this helper.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the shadow ConnectivityManager's active network to null. The setting lasts for the rest
     * of the test, so every screen launched after this call runs without a network.
     */
    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void salaryShowsTheMonthAndMovesBetweenMonths() throws Exception {
        final SalaryActivity salary = PortalTestSupport.launch(SalaryActivity.class);
        // The period label is filled only after the answer arrives, so once it reads 1397-12 the
        // figures and rows checked below are already bound.
        waitFor(() -> "1397-12".equals(text(salary, R.id.period)));
        assertEquals(1, rows(salary, R.id.recycler_view));
        assertEquals("22,000,000 Rials", text(salary, R.id.salary_basic));
        assertEquals("19,800,000 Rials", text(salary, R.id.salary_deduction));
        assertEquals("44 hours", ((TextView) row(salary, R.id.recycler_view, 0).findViewById(R.id.item_time_tv)).getText().toString());

        // Moving back one month is detected by the row count going from 1 to 2, which shows the
        // older month's list has arrived before its period and basic figure are read.
        salary.findViewById(R.id.prev).performClick();
        waitFor(() -> rows(salary, R.id.recycler_view) == 2);
        assertEquals("1397-11", text(salary, R.id.period));
        assertEquals("27,000,000 Rials", text(salary, R.id.salary_basic));

        // Next from 1397-11 returns to 1397-12, and the row count dropping back to one marks the
        // reload.
        salary.findViewById(R.id.next).performClick();
        waitFor(() -> rows(salary, R.id.recycler_view) == 1);
        assertEquals("1397-12", text(salary, R.id.period));

        // The reset ensures the wait below succeeds only on a toast raised by this click, not on
        // one left over from earlier.
        ShadowToast.reset();
        // No slip exists after 1397-12, so this click must leave the period unchanged and report
        // the missing month with a toast.
        salary.findViewById(R.id.next).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No salary slip for that month", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void salaryOfflineShowsTheKeptMonth() throws Exception {
        // The first launch loads and keeps 1397-12 while online. The second launch, after
        // goOffline, must show the same month and basic figure from the kept copy and also toast
        // the no-internet message.
        final SalaryActivity online = PortalTestSupport.launch(SalaryActivity.class);
        waitFor(() -> "1397-12".equals(text(online, R.id.period)));
        goOffline();
        final SalaryActivity offline = PortalTestSupport.launch(SalaryActivity.class);
        waitFor(() -> "1397-12".equals(text(offline, R.id.period)));
        assertEquals("22,000,000 Rials", text(offline, R.id.salary_basic));
        assertEquals(offline.getString(R.string.err_connection_no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileShowsTheFiguresOfflineTooAndItsHelpTopic() throws Exception {
        final MainActivity home = PortalTestSupport.launch(MainActivity.class);
        // The home screen fetches the avatar and saves its path in EducationPrefs. Waiting for a
        // non-empty path means the image exists before the profile screen loads it, so the later
        // check can expect a BitmapDrawable.
        waitFor(() -> !new EducationPrefs(home).getAvatarPath().isEmpty());

        final ProfileActivity profile = PortalTestSupport.launch(ProfileActivity.class);
        // A rank of 12 on screen means the profile answer has been bound, so the other fields can
        // be read without waiting.
        waitFor(() -> "12".equals(text(profile, R.id.professor_rank)));
        assertEquals("Maryam Ahmadi", text(profile, R.id.professor_name));
        assertEquals("Professor code 9001", text(profile, R.id.professor_title));
        assertEquals("57", text(profile, R.id.professor_office));
        assertEquals("148", text(profile, R.id.professor_phone));
        assertEquals("4", text(profile, R.id.professor_email));
        assertEquals("11", text(profile, R.id.professor_website));
        assertTrue(((ImageView) profile.findViewById(R.id.professorAvatar)).getDrawable() instanceof BitmapDrawable);

        profile.findViewById(R.id.help_button).performClick();
        // getNextStartedActivity hands back the intent the help button started, without running
        // HelpActivity. Its Input extra is compared by identity with the folderHelp enum constant.
        Intent help = shadowOf(profile).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(help.getSerializableExtra("Input") == HelpActivity.HelpItem.folderHelp);

        // The relaunch with no network must still show rank and office, so these figures come from
        // a kept copy, not from the portal.
        goOffline();
        final ProfileActivity offline = PortalTestSupport.launch(ProfileActivity.class);
        waitFor(() -> "12".equals(text(offline, R.id.professor_rank)));
        assertEquals("57", text(offline, R.id.professor_office));
    }
}
