package ir.ac.jz.professors;

import static ir.ac.jz.professors.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import com.google.gson.JsonObject;
import com.wooplr.spotlight.SpotlightView;

import ir.ac.jz.professors.activity.ClassListActivity;
import ir.ac.jz.professors.activity.SessionListActivity;
import ir.ac.jz.professors.activity.StudentListActivity;
import unnamed.EducationPrefs;
import unnamed.LoggedInTest;
import unnamed.PortalTestSupport;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends LoggedInTest {
    static RecyclerView.Adapter<?> adapterOf(Activity activity, int recyclerId) {
        return ((RecyclerView) activity.findViewById(recyclerId)).getAdapter();
    }

    static int rows(Activity activity, int recyclerId) {
        RecyclerView.Adapter<?> adapter = adapterOf(activity, recyclerId);
        // -1 means there is no adapter yet, so a wait for 0 rows passes only once an empty list
        // has actually been set.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    static View row(Activity activity, int recyclerId, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(recyclerId);
        // Without measuring and laying out, the list creates no view holders; the tall 2400-pixel
        // height gives holders to the first rows of these small lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void pullToRefresh(Activity activity, int swipeId) throws Exception {
        // The refresh listener is held in SwipeRefreshLayout's private mListener field; calling
        // onRefresh on it triggers the reload without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(swipeId))).onRefresh();
    }

    @Test
    public void classListShowsCoursesWithRingsReloadsAndOpensSessions() throws Exception {
        final ClassListActivity classes = PortalTestSupport.launch(ClassListActivity.class);
        waitFor(() -> rows(classes, R.id.class_recycler) == 2);
        View first = row(classes, R.id.class_recycler, 0);
        assertEquals("Data Structures", ((TextView) first.findViewById(R.id.title_view)).getText().toString());
        CircleProgressView ring = (CircleProgressView) first.findViewById(R.id.progress_view);
        assertEquals("1/3", ring.getText());
        assertEquals(3f, ring.getMaxValue(), 0);
        assertEquals(1f, ring.getValue(), 0);

        // Removing the second class from the portal's data makes the refreshed list one row, which
        // shows the refresh asked the portal again.
        portal.professor("9001").getAsJsonArray("classes").remove(1);
        pullToRefresh(classes, R.id.class_swipe_refresh);
        waitFor(() -> rows(classes, R.id.class_recycler) == 1);
        assertEquals(1, rows(classes, R.id.class_recycler));

        row(classes, R.id.class_recycler, 0).findViewById(R.id.container).performClick();
        Intent next = shadowOf(classes).getNextStartedActivity();
        assertEquals(SessionListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("class_id"));
        assertEquals("Data Structures", next.getStringExtra("class_name"));
    }

    @Test
    public void classListFallsBackToTheKeptListAndElseToAnEmptyOne() throws Exception {
        final ClassListActivity online = PortalTestSupport.launch(ClassListActivity.class);
        waitFor(() -> rows(online, R.id.class_recycler) == 2);
        // With the portal stopped, the second activity can only fill its 2 rows from what the
        // first load kept.
        portal.stop();
        final ClassListActivity offline = PortalTestSupport.launch(ClassListActivity.class);
        waitFor(() -> rows(offline, R.id.class_recycler) == 2);
        assertEquals(2, rows(offline, R.id.class_recycler));

        // Deletes the first file in the first folder under the cache directory, so the next
        // offline launch has nothing kept and must show 0 rows with the empty message.
        RuntimeEnvironment.getApplication().getCacheDir().listFiles()[0].listFiles()[0].delete();
        final ClassListActivity empty = PortalTestSupport.launch(ClassListActivity.class);
        waitFor(() -> rows(empty, R.id.class_recycler) == 0);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.class_empty_text).getVisibility());
        assertEquals(empty.getString(R.string.empty_class_list), ((TextView) empty.findViewById(R.id.class_empty_text)).getText().toString());
    }

    @Test
    public void sessionListByDeepLinkOpensTheStudentListWithItsExtras() throws Exception {
        // The link's path carries class 301 and the class name, which the activity reads in place
        // of Intent extras.
        final SessionListActivity sessions = Robolectric.buildActivity(SessionListActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("prof://sessions/301/Data Structures"))).setup().get();
        waitFor(() -> rows(sessions, R.id.recyclerView) == 3);
        assertEquals("Data Structures", ((TextView) sessions.findViewById(R.id.course_name)).getText().toString());
        row(sessions, R.id.recyclerView, 0).findViewById(R.id.event_container).performClick();
        Intent next = shadowOf(sessions).getNextStartedActivity();
        assertEquals(StudentListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra("session_id"));
        assertEquals("2019-03-03 08:00:00", next.getStringExtra("session_date"));
        assertEquals("301", next.getStringExtra("class_id"));
        assertEquals("Data Structures", next.getStringExtra("class_name"));
        assertEquals(4, next.getIntExtra("student_number", 0));
        assertEquals(1, next.getIntExtra("absent_number", 0));
        assertEquals(2, next.getIntExtra("status_code", 0));
    }

    private StudentListActivity openSession78() throws Exception {
        // Builds the extras the session list passes, here for session 78 with no absences and
        // status code 1, then waits for its 4 students.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentListActivity.class)
                .putExtra("class_name", "Data Structures").putExtra("class_id", "301").putExtra("session_id", "78")
                .putExtra("session_date", "2019-03-10 08:00:00").putExtra("student_number", 4)
                .putExtra("absent_number", 0).putExtra("delay_number", 0).putExtra("status_code", 1);
        final StudentListActivity students = Robolectric.buildActivity(StudentListActivity.class, intent).setup().get();
        waitFor(() -> rows(students, R.id.recycler_view) == 4);
        return students;
    }

    private static String count(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tappingStatusesMovesTheCountersAndRegisterStoresThem() throws Exception {
        final StudentListActivity students = openSession78();
        // Every student starts present. Each tap on a name moves its status from present to absent
        // to late and back to present. Row 0 tapped once is absent and row 1 tapped twice is late,
        // giving 2 present, 1 absent and 1 late.
        assertEquals("4", count(students, R.id.txt_score_scale_present_number));
        row(students, R.id.recycler_view, 0).findViewById(R.id.name_layout).performClick();
        row(students, R.id.recycler_view, 1).findViewById(R.id.name_layout).performClick();
        row(students, R.id.recycler_view, 1).findViewById(R.id.name_layout).performClick();
        assertEquals("2", count(students, R.id.txt_score_scale_present_number));
        assertEquals("1", count(students, R.id.txt_score_scale_absent_number));
        assertEquals("1", count(students, R.id.txt_score_scale_late_number));
        // Two more taps take row 0 from absent through late back to present, while row 1 stays
        // late: 3 present, 0 absent.
        row(students, R.id.recycler_view, 0).findViewById(R.id.name_layout).performClick();
        row(students, R.id.recycler_view, 0).findViewById(R.id.name_layout).performClick();
        assertEquals("3", count(students, R.id.txt_score_scale_present_number));
        assertEquals("0", count(students, R.id.txt_score_scale_absent_number));

        // One more tap leaves row 0 absent before registering. The assertions below expect the
        // portal to store 2 for 9512, 3 for 9513 and 1 for 9514, one entry for each of the 4
        // students.
        row(students, R.id.recycler_view, 0).findViewById(R.id.name_layout).performClick();
        students.findViewById(R.id.btn_register).performClick();
        waitFor(() -> students.findViewById(R.id.txt_disabled).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, students.findViewById(R.id.txt_disabled).getVisibility());
        JsonObject stored = portal.professor("9001").getAsJsonArray("classes").get(0).getAsJsonObject()
                .getAsJsonObject("statuses").getAsJsonObject("78");
        assertEquals("2", stored.get("9512").getAsString());
        assertEquals("3", stored.get("9513").getAsString());
        assertEquals("1", stored.get("9514").getAsString());
        assertEquals(4, stored.size());
        // Registering also sets the class-sessions-changed flag, logs a ClassList event with
        // Action RegisterAttendance as the last event, and stores session status 2; the next test
        // shows these values making the lists reload on resume.
        assertTrue(new EducationPrefs(students).isClassSessionsChanged());
        Object logged = unnamed.EventLogger.getInstance().events().get(unnamed.EventLogger.getInstance().events().size() - 1);
        assertEquals("ClassList", ((unnamed.CustomEvent) logged).name);
        assertEquals("RegisterAttendance", ((unnamed.CustomEvent) logged).attributes.get("Action"));
        assertEquals(2, new EducationPrefs(students).getSessionStatus());
    }

    @Test
    public void registeredSessionsReloadTheListsOnResume() throws Exception {
        org.robolectric.android.controller.ActivityController<ClassListActivity> controller =
                Robolectric.buildActivity(ClassListActivity.class).setup();
        final ClassListActivity classes = controller.get();
        waitFor(() -> rows(classes, R.id.class_recycler) == 2);
        // The portal data changes, but the list reloads on resume only because the changed flag is
        // set; the reload then clears the flag.
        portal.professor("9001").getAsJsonArray("classes").remove(1);
        new EducationPrefs(classes).setClassSessionsChanged(true);
        controller.pause().resume();
        waitFor(() -> rows(classes, R.id.class_recycler) == 1);
        assertTrue(!new EducationPrefs(classes).isClassSessionsChanged());

        org.robolectric.android.controller.ActivityController<SessionListActivity> sessionController = Robolectric.buildActivity(
                SessionListActivity.class, new Intent().putExtra("class_id", "301").putExtra("class_name", "Data Structures")).setup();
        final SessionListActivity sessions = sessionController.get();
        waitFor(() -> rows(sessions, R.id.recyclerView) == 3);
        portal.professor("9001").getAsJsonArray("classes").get(0).getAsJsonObject().getAsJsonArray("sessions").remove(2);
        // Session status 2 plays the same part for the session list, which reloads on resume and
        // resets the status to -1.
        new EducationPrefs(sessions).setSessionStatus(2);
        sessionController.pause().resume();
        waitFor(() -> rows(sessions, R.id.recyclerView) == 2);
        assertEquals(-1, new EducationPrefs(sessions).getSessionStatus());
    }

    @Test
    public void keepAwakeFlipsTheSettingAndTheWindowFlag() throws Exception {
        StudentListActivity students = openSession78();
        // The screen opens with the keep-screen-on flag set. One click clears the flag, turns
        // keep-awake off in the app's pinStore and shows the stay-awake image.
        boolean before = (students.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
        assertTrue(before);
        students.findViewById(R.id.button_keep_awake).performClick();
        assertEquals(0, students.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertTrue(!((ir.ac.jz.professors.helper.MyApplication) students.getApplication()).pinStore.isKeepAwake());
        assertEquals(View.VISIBLE, students.findViewById(R.id.img_stay_awake).getVisibility());
    }

    /**
     * Spotlights are looked for only among the decor view's direct children; null means none is
     * showing.
     */
    private static SpotlightView spotlight(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof SpotlightView) return (SpotlightView) decor.getChildAt(i);
        }
        return null;
    }

    @Test
    public void tutorialSpotlightsShowOnceEachInTurn() throws Exception {
        StudentListActivity students = openSession78();
        SpotlightView first = spotlight(students);
        // The first spotlight is the keep-awake one. Clicking it brings the second, aimed at the
        // register button, and once that is clicked a new screen for the same session shows none.
        assertEquals("keepAwake1Q3o5RuaWr9l0", first.getUsageId());
        first.performClick();
        SpotlightView second = spotlight(students);
        assertEquals("attendance1Q3o5RuaWr9l0", second.getUsageId());
        assertTrue(second.getTarget() == students.findViewById(R.id.btn_register));
        second.performClick();
        assertNull(spotlight(openSession78()));
    }

    @Test
    public void studentListByDeepLinkLoadsTheSessionFirst() throws Exception {
        // A link with only class 301 and session 77 brings no extras, so the screen must load the
        // session before its students. It ends with 3 present, 1 absent and the disabled notice
        // shown.
        final StudentListActivity students = Robolectric.buildActivity(StudentListActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("prof://students/301/77"))).setup().get();
        waitFor(() -> rows(students, R.id.recycler_view) == 4);
        assertEquals("Data Structures", count(students, R.id.txt_class_name));
        assertEquals("3", count(students, R.id.txt_score_scale_present_number));
        assertEquals("1", count(students, R.id.txt_score_scale_absent_number));
        assertEquals(View.VISIBLE, students.findViewById(R.id.txt_disabled).getVisibility());
    }
}
