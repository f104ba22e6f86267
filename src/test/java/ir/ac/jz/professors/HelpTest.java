/*
 * Robolectric tests of the help screens. The list screen must start the topic screen with the
 * matching topic enum in the "Input" extra. A topic screen must show its title, hint and a
 * description holding one inline image, keep an image tag that names no drawable as plain text,
 * and start its video only after the player reports it is prepared.
 */
package ir.ac.jz.professors;

import static ir.ac.jz.professors.SalaryProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import ir.ac.jz.professors.activity.HelpActivity;
import ir.ac.jz.professors.activity.HelpListActivity;
import unnamed.PortalTestSupport;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void helpListOpensEachOfItsTopics() {
        HelpListActivity list = PortalTestSupport.launch(HelpListActivity.class);
        // The buttons and topics are paired by index, so both arrays must keep the same length and
        // order; a new topic needs an entry in both.
        int[] buttons = {R.id.help_fish, R.id.help_attendance, R.id.help_folder, R.id.message, R.id.help_settings};
        HelpActivity.HelpItem[] topics = {HelpActivity.HelpItem.fishHelp, HelpActivity.HelpItem.attendanceHelp,
                HelpActivity.HelpItem.folderHelp, HelpActivity.HelpItem.messageHelp, HelpActivity.HelpItem.settingsHelp};
        for (int i = 0; i < buttons.length; i++) {
            list.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            Intent next = shadowOf(list).getNextStartedActivity();
            assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
            // Identity comparison works for enum constants even if the extra is serialized,
            // because deserializing an enum yields the same constant.
            assertTrue(next.getSerializableExtra("Input") == topics[i]);
        }
    }

    @Test
    public void topicShowsItsTextsAndPlaysItsVideoOncePrepared() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class)
                .putExtra("Input", HelpActivity.HelpItem.settingsHelp);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        assertEquals("Settings", text(help, R.id.title));
        assertEquals("Watch the video to learn about Settings.", text(help, R.id.help_hint_text));
        CharSequence description = ((TextView) help.findViewById(R.id.help_description)).getText();
        // The image tag in the description must have become exactly one ImageSpan; a count of 0
        // would mean the tag was left as text.
        assertEquals(1, ((Spanned) description).getSpans(0, description.length(), ImageSpan.class).length);
        // a tag naming no drawable stays text and the view still lays out and draws; null clears it
        TextView shown = (TextView) help.findViewById(R.id.help_description);
        shown.setText("Tap [img src=no_such_icon/] here");
        // Measuring at an exact 720 px width with unspecified height, then laying out and drawing,
        // runs the same span rendering a device would.
        shown.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        shown.layout(0, 0, 720, shown.getMeasuredHeight());
        // Math.max keeps the bitmap height at least 1, because Bitmap.createBitmap rejects a zero
        // height.
        shown.draw(new Canvas(Bitmap.createBitmap(720, Math.max(1, shown.getMeasuredHeight()), Bitmap.Config.ARGB_8888)));
        assertEquals("Tap [img src=no_such_icon/] here", shown.getText().toString());
        shown.setText(null);
        assertEquals("", shown.getText().toString());

        VideoView video = (VideoView) help.findViewById(R.id.help_video);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals("http://media.example/public/uploads/app_tuts/prof_app/tanzimat.mp4", shadow.getVideoURIString());
        // Before the prepared callback fires the video must not be in the started state.
        assertTrue(shadow.getCurrentVideoState() != ShadowVideoView.START);
        // Invoking the registered prepared listener by hand is what moves the shadow's state to
        // START.
        shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }
}
