/*
 * Robolectric tests of the message screens against the portal's JSON data for professor 9001. The
 * box pages its inbox, drops a repeated message and shows custom tab views. Opening an unread
 * message lowers the count and marks it read on the server. A deep link shows a message, and a
 * reply to it is stored and listed. With no server, the inbox shows its last kept page or nothing.
 * The helpers find a tab's list, count its rows, give it a fixed size so rows bind, and add inbox
 * messages to the server data.
 */
package ir.ac.jz.professors;

import static ir.ac.jz.professors.HomeTest.waitFor;
import static ir.ac.jz.professors.SalaryProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.ac.jz.professors.activity.MessageBoxActivity;
import ir.ac.jz.professors.activity.MessageSendActivity;
import ir.ac.jz.professors.activity.MessageViewActivity;
import ir.ac.jz.professors.view.TvCustom;
import unnamed.EducationPrefs;
import unnamed.MessageListFragment;
import unnamed.SentMessageListFragment;
import unnamed.LoggedInTest;
import unnamed.PortalTestSupport;
import unnamed.TextDrawable;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends LoggedInTest {
    @Before
    public void setUp() {
        // Each test starts with one unread message recorded, so opening a message can be checked
        // to bring the count down to 0.
        new EducationPrefs(RuntimeEnvironment.getApplication()).setUnreadCount("1");
    }

    /**
     * Returns the list of the first attached fragment of the given kind; the inbox and sent
     * fragments use different view ids. Returns null while no such fragment is attached.
     */
    private static RecyclerView list(MessageBoxActivity box, Class<? extends Fragment> kind) {
        for (Fragment f : box.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return (RecyclerView) f.getView().findViewById(
                    kind == MessageListFragment.class ? R.id.recyclerView : R.id.recycler_view);
        }
        return null;
    }

    private static int count(RecyclerView list) {
        // -1 marks a list or adapter not created yet, so waiting for a count >= 0 waits for the
        // adapter, while 0 still means an empty list.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * A fixed 720x1200 size lets the RecyclerView create and bind rows; without layout there are
     * no holders to click and no scroll position.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
    }

    /**
     * Appends a read inbox message for 9001 directly to the portal's stored list, so later fetches
     * return it.
     */
    private void addInbox(int id, String subject) {
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(id));
        m.addProperty("box", "inbox");
        m.addProperty("to", "9001");
        m.addProperty("from_name", "Registrar");
        m.addProperty("subject", subject);
        m.addProperty("message", "<p>" + subject + "</p>");
        m.addProperty("status", "read");
        m.addProperty("send_date", "2019-03-06 10:00:00");
        portal.professor("9001").getAsJsonArray("messages").add(m);
    }

    @Test
    public void messageBoxPagesTheInboxDropsDuplicatesAndStylesItsTabs() throws Exception {
        // Adds ids 600 to 624 plus a second copy of 624. With the two inbox messages the portal
        // starts with, that makes 27 distinct messages.
        for (int i = 0; i < 25; i++) addInbox(600 + i, "Notice " + i);
        addInbox(624, "Notice 24");
        final MessageBoxActivity box = PortalTestSupport.launch(MessageBoxActivity.class);
        // Waits until both tabs have an adapter, whatever their counts.
        waitFor(() -> count(list(box, MessageListFragment.class)) >= 0 && count(list(box, SentMessageListFragment.class)) >= 0);
        TabLayout tabs = (TabLayout) box.findViewById(R.id.message_tabs);
        assertTrue(tabs.getTabAt(0).getCustomView() instanceof TvCustom);
        assertEquals("Inbox", ((TvCustom) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("Sent", ((TvCustom) tabs.getTabAt(1).getCustomView()).getText().toString());

        final RecyclerView inbox = list(box, MessageListFragment.class);
        // The first page shows 19 rows, and the sent tab shows its one message.
        assertEquals(19, count(inbox));
        assertEquals(1, count(list(box, SentMessageListFragment.class)));
        layOut(inbox);
        // Scrolling far past the end triggers loading the next page.
        inbox.scrollBy(0, 100000);
        waitFor(() -> count(inbox) > 19);
        layOut(inbox);
        // 19 + 8 = 27: each distinct message appears once, so the second copy of 624 was not
        // added.
        assertEquals(19 + 8, count(inbox));
    }

    @Test
    public void openingAnUnreadMessageMarksItReadAndLowersTheCount() throws Exception {
        final MessageBoxActivity box = PortalTestSupport.launch(MessageBoxActivity.class);
        waitFor(() -> count(list(box, MessageListFragment.class)) == 2);
        RecyclerView inbox = list(box, MessageListFragment.class);
        layOut(inbox);
        // a row that showed the unread 502, recycled for the read 501, loses the unread colour
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) inbox.getAdapter();
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(inbox, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        int plain = ((TextView) row.itemView.findViewById(R.id.title_view)).getCurrentTextColor();
        assertEquals(plain, ((TextView) row.itemView.findViewById(R.id.sub_title_view)).getCurrentTextColor());
        assertEquals(plain, ((TextView) row.itemView.findViewById(R.id.date_view)).getCurrentTextColor());
        // The click goes to the row's container view, which opens the message with its fields as
        // extras.
        inbox.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        Intent view = shadowOf(box).getNextStartedActivity();
        assertEquals(MessageViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("502", view.getStringExtra("_id"));
        assertEquals("Faculty meeting", view.getStringExtra("subject"));
        assertEquals("Dean", view.getStringExtra("sender_name"));
        assertEquals("2019-03-02 11:40:00", view.getStringExtra("msg_time"));
        // The count set to 1 in setUp drops to 0 at once, before the server update below arrives.
        assertEquals("0", new EducationPrefs(box).getUnreadCount());
        // Index 1 in the portal's list is message 502; its status changes only once the
        // asynchronous read report reaches the server.
        waitFor(() -> "read".equals(portal.professor("9001").getAsJsonArray("messages").get(1).getAsJsonObject().get("status").getAsString()));
        assertEquals("read", portal.professor("9001").getAsJsonArray("messages").get(1).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void messageByDeepLinkShowsItAndAReplyIsStoredAndListed() throws Exception {
        final MessageViewActivity message = Robolectric.buildActivity(MessageViewActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("prof://message/502"))).setup().get();
        waitFor(() -> "Faculty meeting".equals(text(message, R.id.message_subject)));
        assertEquals("Dean", text(message, R.id.message_sender_name));
        assertEquals("1397/12/11", text(message, R.id.sent_time));
        TextDrawable avatar = (TextDrawable) ((ImageView) message.findViewById(R.id.message_avatar)).getDrawable();
        // The avatar letter is the first letter of the sender's name.
        assertEquals("D", avatar.getText());
        // The body is checked in the HTML last passed to the WebView through loadDataWithBaseURL.
        String html = shadowOf((WebView) message.findViewById(R.id.rich_text_body)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<p>The faculty meeting is on Monday at 10.</p>"));

        message.findViewById(R.id.reply_message).performClick();
        Intent reply = shadowOf(message).getNextStartedActivity();
        assertEquals(MessageSendActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("502", reply.getStringExtra("message_id"));
        // The reply intent is used to build a new send screen, which must fill the subject from
        // the replied message.
        final MessageSendActivity send = Robolectric.buildActivity(MessageSendActivity.class, reply).setup().get();
        assertEquals("Faculty meeting", text(send, R.id.send_subject));
        ((EditText) send.findViewById(R.id.send_body)).setText("I will attend.");
        send.findViewById(R.id.send_button).performClick();
        waitFor(send::isFinishing);
        JsonArray messages = portal.professor("9001").getAsJsonArray("messages");
        // The reply is appended at the end of the server's list and addressed to the original
        // sender.
        JsonObject stored = messages.get(messages.size() - 1).getAsJsonObject();
        assertEquals("Dean", stored.get("to").getAsString());
        assertEquals("I will attend.", stored.get("message").getAsString());

        final MessageBoxActivity box = PortalTestSupport.launch(MessageBoxActivity.class);
        // The sent tab now lists the earlier sent message and the reply.
        waitFor(() -> count(list(box, SentMessageListFragment.class)) == 2);
        assertEquals(2, count(list(box, SentMessageListFragment.class)));
    }

    @Test
    public void inboxFallsBackToItsKeptPageAndElseIsEmpty() throws Exception {
        // With no server and no kept page, the inbox ends up as an empty list.
        portal.stop();
        final MessageBoxActivity nothingKept = PortalTestSupport.launch(MessageBoxActivity.class);
        waitFor(() -> count(list(nothingKept, MessageListFragment.class)) == 0);
        assertEquals(0, count(list(nothingKept, MessageListFragment.class)));

        // A new portal needs a new login before the inbox can fetch; this online visit is what
        // keeps a page.
        portal = PortalTestSupport.startPortal();
        PortalTestSupport.logIn(portal, RuntimeEnvironment.getApplication(), "9001", "pass1234");
        final MessageBoxActivity online = PortalTestSupport.launch(MessageBoxActivity.class);
        waitFor(() -> count(list(online, MessageListFragment.class)) == 2);
        // With the server stopped again, the next box can only show the two messages from the page
        // kept by the online visit.
        portal.stop();
        final MessageBoxActivity offline = PortalTestSupport.launch(MessageBoxActivity.class);
        waitFor(() -> count(list(offline, MessageListFragment.class)) == 2);
        assertEquals(2, count(list(offline, MessageListFragment.class)));
    }
}
