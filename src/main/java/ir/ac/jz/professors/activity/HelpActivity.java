/*
 * Plays a tutorial video with its title, description and hint, chosen by the HelpItem that the
 * launching intent carries under "Input". onCreate reads the item, fills the three texts from its
 * string resources, and starts the video once the player reports it is prepared. HelpItem holds
 * the five fixed tutorials passed in by ClassListActivity and HelpListActivity, and being
 * Serializable lets it travel as an intent extra.
 */
package ir.ac.jz.professors.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.wooplr.spotlight.R;

import ir.ac.jz.professors.view.TextViewWithImages;

import java.io.Serializable;

import unnamed.MainDrawerActivity;
import unnamed.VideoPreparedListener;

public class HelpActivity extends MainDrawerActivity {
  private HelpItem item;

  @Override
  protected ImageView getDrawerButton() {
    return (ImageView) findViewById(2131820831);
  }

  @Override
  protected ImageView getBackButton() {
    return (ImageView) findViewById(2131820832);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The layout is set before super.onCreate so the lookups in getDrawerButton and getBackButton
    // find their views.
    setContentView(2130968604);
    super.onCreate(savedInstanceState);
    // The item is used without a null check, so every launcher must supply it; both launchers here
    // always do.
    item = (HelpItem) getIntent().getSerializableExtra("Input");
    TextView title = (TextView) findViewById(R.id.title);
    TextView hint = (TextView) findViewById(2131820839);
    TextViewWithImages description = (TextViewWithImages) findViewById(2131820840);
    // BufferType.SPANNABLE stores the description as a Spannable, so spans can be attached to the
    // text after it is set.
    description.setText(getString(item.descriptionRes), TextView.BufferType.SPANNABLE);
    title.setText(getString(item.titleRes));
    // The hint resource is a format string with the tutorial's title as its argument.
    hint.setText(String.format(getString(2131361997), getString(item.titleRes)));
    final VideoView video = (VideoView) findViewById(2131820838);
    // The listener is registered before the URI is set, so playback starts as soon as loading
    // finishes.
    video.setOnPreparedListener(new VideoPreparedListener() {
      @Override
      public void onPrepared() {
        video.start();
      }
    });
    video.setVideoURI(Uri.parse(item.videoUrl));
  }

  /**
   * Pairs a title and a description string resource with a video URL; the five static instances
   * are the only ones this code creates.
   */
  public static class HelpItem implements Serializable {
    public static HelpItem fishHelp =
        new HelpItem(2131361990, 2131361989, "http://media.example/public/uploads/app_tuts/prof_app/fish.mp4");
    public static HelpItem attendanceHelp =
        new HelpItem(2131361930, 2131361935, "http://media.example/public/uploads/app_tuts/prof_app/hozoorghiyab.mp4");
    public static HelpItem folderHelp =
        new HelpItem(2131362105, 2131362104, "http://media.example/public/uploads/app_tuts/prof_app/parvande.mp4");
    public static HelpItem messageHelp =
        new HelpItem(2131362058, 2131362057, "http://media.example/public/uploads/app_tuts/prof_app/payam.mp4");
    public static HelpItem settingsHelp =
        new HelpItem(2131362119, 2131362120, "http://media.example/public/uploads/app_tuts/prof_app/tanzimat.mp4");
    private String videoUrl;
    
    private int titleRes;
    private int descriptionRes;

    public HelpItem(int titleRes, int descriptionRes, String videoUrl) {
      this.titleRes = titleRes;
      this.descriptionRes = descriptionRes;
      this.videoUrl = videoUrl;
    }
  }
}
