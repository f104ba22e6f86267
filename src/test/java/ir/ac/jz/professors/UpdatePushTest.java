/*
 * Covers the in-app update flow, the handling of opened push notifications and the two Firebase
 * services. The update tests publish a version on the portal and trigger the check from the drawer
 * or at launch. They then read the request the DownloadManager shadow recorded and finish it with
 * completeDownload, which sets up a signed archive and delivers the completion broadcast to the
 * receiver the activity registered. Whether an install intent follows depends on the archive's
 * signature matching the installed package's. The push tests build NotificationOpenResult values,
 * pass them to PushService.openNotification and inspect the next started activity.
 */
package ir.ac.jz.professors;

import static ir.ac.jz.professors.HomeTest.clickItem;
import static ir.ac.jz.professors.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ir.ac.jz.professors.activity.MainActivity;
import ir.ac.jz.professors.activity.MessageViewActivity;
import ir.ac.jz.professors.base.Firebase.MyFirebaseInstanceIDService;
import ir.ac.jz.professors.base.Firebase.MyFirebaseMessagingService;
import unnamed.PushService;
import unnamed.NotificationOpenResult;
import unnamed.DrawerMenuItem;
import unnamed.LoggedInTest;
import unnamed.PortalTestSupport;

@RunWith(RobolectricTestRunner.class)
public class UpdatePushTest extends LoggedInTest {
    /** the download manager stand-in numbers its downloads from 0 */
    private static final long DOWNLOAD_ID = 0;
    /**
     * Moves the external storage directory to the parent of the public Download folder, so
     * destination paths built under external storage end in /Download/ as the path check expects.
     */
    @Before
    public void setUp() {
        // as on a device, the public Download folder lies in the external storage
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
    }

    /**
     * Shadow of the application's DownloadManager, used to read the recorded requests and their
     * count.
     */
    private static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }


    /**
     * Finishes the download as the download manager would, for an archive signed with the given key.
     */
    private static void completeDownload(MainActivity home, String signature) {
        // Marks the recorded request as successful, registers an archive at its destination path
        // signed with the given value, and sets the installed package's signature to 0a0b0c, so
        // the receiver has two signatures to compare.
        DownloadManager.Request request = downloads().getRequest(DOWNLOAD_ID);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        PackageManager pm = home.getPackageManager();
        PackageInfo archive = new PackageInfo();
        archive.packageName = home.getPackageName();
        archive.signatures = new Signature[]{new Signature(signature)};
        shadowOf(pm).setPackageArchiveInfo(shadowOf(request).getDestination().getPath(), archive);
        shadowOf(pm).getInternalMutablePackageInfo(home.getPackageName()).signatures = new Signature[]{new Signature("0a0b0c")};
        // as on a device, a receiver that an activity registered is handed that activity as its context
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, DOWNLOAD_ID);
        // Only the first receiver whose filter has ACTION_DOWNLOAD_COMPLETE is called. If none is
        // registered, nothing happens and no install intent appears.
        for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                wrapper.getBroadcastReceiver().onReceive(home, done);
                return;
            }
        }
    }

    @Test
    public void newerVersionAsksAndItsDownloadOfTheSameSignerGoesToTheInstaller() throws Exception {
        final MainActivity home = PortalTestSupport.launch(MainActivity.class);
        // Version 11 is not forced, so the update item shows a dialog and nothing is downloaded
        // until the positive button is pressed.
        portal.publishVersion(11, "1.1", false);
        clickItem(home.getDrawer(), DrawerMenuItem.UPDATE);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(0, downloads().getRequestCount());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work posted by the button enqueue the download before
        // the request count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, downloads().getRequestCount());
        assertEquals("http://portal.example/download/professors.apk", shadowOf(downloads().getRequest(DOWNLOAD_ID)).getUri().toString());
        // The file name combines the app prefix with the published version name 1.1.
        assertTrue(shadowOf(downloads().getRequest(DOWNLOAD_ID)).getDestination().getPath().endsWith("/Download/Prof.JZ_1.1.apk"));

        // The archive has the installed package's signer, so the receiver starts a VIEW intent
        // with a content URI from the app's provider authority and read permission granted to the
        // installer.
        completeDownload(home, "0a0b0c");
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
        assertEquals("ir.ac.jz.professors.app.provider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void forcedUpdateDownloadsAtOnceAndAStrangersPackageIsNotInstalled() throws Exception {
        // The version is published before launch with forced set to true, so the launch check
        // downloads at once under a ProgressDialog instead of asking first.
        portal.publishVersion(12, "1.2", true);
        final MainActivity home = PortalTestSupport.launch(MainActivity.class);
        waitFor(() -> downloads().getRequestCount() == 1);
        assertEquals(1, downloads().getRequestCount());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog);
        // Clearing the intents started so far makes the later null check cover only what the
        // completion starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The archive is signed with a value other than the installed 0a0b0c, so no install
        // activity may start.
        completeDownload(home, "0d0e0f");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Builds the open result: grouped 0 passes null as the group, any other count passes a list
     * holding that many copies of the payload. Returns the activity this started, or null if none
     * was started.
     */
    private static Intent opened(JSONObject data, String launchUrl, int grouped) {
        List<NotificationOpenResult.Payload> group = new ArrayList<>();
        for (int i = 0; i < grouped; i++) group.add(new NotificationOpenResult.Payload(data, launchUrl));
        PushService.openNotification(new NotificationOpenResult(data, launchUrl, grouped == 0 ? null : group));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void openedPushesFollowTheirLinks() throws Exception {
        // With no data, the launch URL itself is opened.
        Intent url = opened(null, "https://portal.example/news", 0);
        assertEquals("https://portal.example/news", url.getDataString());

        JSONObject message = new JSONObject().put("type", "activity").put("uri", "prof://message/502");
        Intent one = opened(message, null, 0);
        assertEquals(MessageViewActivity.class.getName(), one.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        assertEquals("prof://message/502", one.getDataString());
        // Three grouped copies of the same message open the message box instead of the single
        // message.
        assertEquals("prof://messagebox", opened(message, null, 3).getDataString());

        Intent link = opened(new JSONObject().put("type", "link").put("uri", "https://example.org/a"), null, 0);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/a", link.getDataString());

        // An activity URI that nothing handles starts no activity and shows the no_app_for_link
        // toast instead.
        assertNull(opened(new JSONObject().put("type", "activity").put("uri", "prof://nowhere/1"), null, 0));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_app_for_link), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firebaseServicesHandleATokenRefreshAndAMessage() {
        // A token refresh must change the instance token, and each service must stop itself after
        // handling its one command.
        String before = FirebaseInstanceId.getInstance().getToken();
        MyFirebaseInstanceIDService tokens = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1).get();
        assertTrue(!before.equals(FirebaseInstanceId.getInstance().getToken()));
        assertTrue(shadowOf(tokens).isStoppedBySelf());

        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Hello");
        MyFirebaseMessagingService messages = Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1).get();
        assertTrue(shadowOf(messages).isStoppedBySelf());
    }
}
