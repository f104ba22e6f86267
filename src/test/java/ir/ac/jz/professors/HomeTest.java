/*
 * Robolectric tests of the home screen. Its buttons and drawer items each start their screen, and
 * the unread-message count arrives and is stored. The drawer opens by button and closes by back
 * key. The drawer header shows the professor and an avatar that stays after the portal stops.
 * waitFor and drawFrames advance the main looper so background loads and drawer animations can
 * finish, and started reads the intent each click produced; MessagesTest reuses waitFor.
 */
package ir.ac.jz.professors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.materialdrawer.Drawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import ir.ac.jz.professors.activity.ClassListActivity;
import ir.ac.jz.professors.activity.HelpListActivity;
import ir.ac.jz.professors.activity.MainActivity;
import ir.ac.jz.professors.activity.MessageBoxActivity;
import ir.ac.jz.professors.activity.ProfileActivity;
import ir.ac.jz.professors.activity.SalaryActivity;
import ir.ac.jz.professors.activity.SettingActivity;
import unnamed.DrawerMenuItem;
import unnamed.EducationPrefs;
import unnamed.LoggedInTest;
import unnamed.PortalTestSupport;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends LoggedInTest {
    /**
     * Polls the condition for up to 10 s of wall time, each round running 50 ms of main-looper
     * tasks and sleeping 10 ms so other threads can progress. It returns quietly on timeout, so a
     * timeout only shows up in the assertions that follow.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /**
     * The drawer animates while its window is drawn, as a device draws frames.
     */
    static void drawFrames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The 360x640 canvas only gives draw a target; 60 rounds of 16 ms give roughly one second
        // of frames.
        Canvas canvas = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    /**
     * Returns null when no activity was started; the intent is consumed, so consecutive calls
     * report consecutive clicks.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeOpensEachScreenAndShowsTheUnreadCount() throws Exception {
        final MainActivity home = PortalTestSupport.launch(MainActivity.class);
        // The count is filled in asynchronously, so it must be awaited before it can be asserted.
        waitFor(() -> "1".equals(((TextView) home.findViewById(R.id.unread_count)).getText().toString()));
        assertEquals("1", ((TextView) home.findViewById(R.id.unread_count)).getText().toString());
        assertEquals("1", new EducationPrefs(home).getUnreadCount());
        // No toast may appear while the home screen loads.
        assertNull(ShadowToast.getLatestToast());

        home.findViewById(R.id.home_classes).performClick();
        assertEquals(ClassListActivity.class.getName(), started(home));
        home.findViewById(R.id.home_salary).performClick();
        assertEquals(SalaryActivity.class.getName(), started(home));
        home.findViewById(R.id.home_profile).performClick();
        assertEquals(ProfileActivity.class.getName(), started(home));
        home.findViewById(R.id.home_messages).performClick();
        assertEquals(MessageBoxActivity.class.getName(), started(home));
    }

    /**
     * Drawer rows exist only as RecyclerView holders, so the list is scrolled to the item's
     * position and then measured and laid out at its current size to bind that row. Without the
     * layout pass, findViewHolderForAdapterPosition would return null. Clicking the row's itemView
     * goes through the drawer's own item handling.
     */
    static void clickItem(Drawer drawer, DrawerMenuItem item) {
        android.support.v7.widget.RecyclerView list = drawer.getRecyclerView();
        list.scrollToPosition(drawer.getPosition(item.getId()));
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(drawer.getPosition(item.getId())).itemView.performClick();
    }

    @Test
    public void drawerOpensFromItsButtonAndEachItemOpensItsScreen() throws Exception {
        final MainActivity home = PortalTestSupport.launch(MainActivity.class);
        Drawer drawer = home.getDrawer();
        home.findViewById(R.id.menu_button).performClick();
        // The drawer opens with an animation, so frames must be drawn before isDrawerOpen turns
        // true.
        drawFrames(home);
        assertTrue(drawer.isDrawerOpen());

        // Back with the drawer open must close the drawer rather than finish the activity.
        home.onBackPressed();
        drawFrames(home);
        assertTrue(!drawer.isDrawerOpen());
        assertTrue(!home.isFinishing());

        clickItem(drawer, DrawerMenuItem.PROFILE);
        assertEquals(ProfileActivity.class.getName(), started(home));
        clickItem(drawer, DrawerMenuItem.MESSAGE);
        assertEquals(MessageBoxActivity.class.getName(), started(home));
        clickItem(drawer, DrawerMenuItem.SETTING);
        assertEquals(SettingActivity.class.getName(), started(home));
        clickItem(drawer, DrawerMenuItem.HELP);
        assertEquals(HelpListActivity.class.getName(), started(home));
        // Clearing toasts first keeps the wait below from being met by an older toast.
        ShadowToast.reset();
        clickItem(drawer, DrawerMenuItem.UPDATE);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(home.getString(R.string.update_up_to_date), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerHeaderShowsTheProfessorAndKeepsTheAvatar() throws Exception {
        final MainActivity home = PortalTestSupport.launch(MainActivity.class);
        // The header views are looked up inside the drawer's RecyclerView.
        View header = home.getDrawer().getRecyclerView();
        assertEquals("Maryam Ahmadi", ((TextView) header.findViewById(R.id.name_view)).getText().toString());
        // The second header line must end with the professor code.
        assertTrue(((TextView) header.findViewById(R.id.email_view)).getText().toString().endsWith(" 9001"));
        TextView version = (TextView) home.getWindow().getDecorView().findViewById(R.id.version_view);
        assertEquals("1.0", version.getText().toString());
        assertTrue(version.isAttachedToWindow());
        final ImageView avatar = (ImageView) header.findViewById(R.id.thumbnail);
        // The avatar is loaded in the background; a stored path shows it has been saved.
        waitFor(() -> !new EducationPrefs(home).getAvatarPath().isEmpty());
        assertTrue(avatar.getDrawable() instanceof BitmapDrawable);
        assertEquals(32, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());

        // With the portal stopped, a fresh home screen can only show the 32 px avatar from what
        // the earlier launch kept.
        portal.stop();
        MainActivity again = PortalTestSupport.launch(MainActivity.class);
        ImageView kept = (ImageView) again.getDrawer().getRecyclerView().findViewById(R.id.thumbnail);
        assertEquals(32, ((BitmapDrawable) kept.getDrawable()).getBitmap().getWidth());
    }
}
