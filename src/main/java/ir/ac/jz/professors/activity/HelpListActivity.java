/*
 * Menu of help topics in which each of five views opens HelpActivity with its matching HelpItem.
 * onCreate sets the layout, then registers this activity as the click listener on all five views,
 * and onClick maps the clicked view's id to the item it passes under "Input".
 */
package ir.ac.jz.professors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.wooplr.spotlight.R;

import unnamed.MainDrawerActivity;

public class HelpListActivity extends MainDrawerActivity implements View.OnClickListener {
  @Override
  protected ImageView getDrawerButton() {
    // Looked up on every call rather than kept in a field, which works because the layout is set
    // before super.onCreate.
    return (ImageView) findViewById(2131820831);
  }

  @Override
  protected ImageView getBackButton() {
    return (ImageView) findViewById(2131820832);
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(this, HelpActivity.class);
    // Each of the five ids registered in onCreate has a case, so every intent started here carries
    // an item.
    switch (view.getId()) {
      case 2131820844:
        intent.putExtra("Input", HelpActivity.HelpItem.settingsHelp);
        break;
      case 2131820841:
        intent.putExtra("Input", HelpActivity.HelpItem.fishHelp);
        break;
      case 2131820843:
        intent.putExtra("Input", HelpActivity.HelpItem.folderHelp);
        break;
      case 2131820842:
        intent.putExtra("Input", HelpActivity.HelpItem.attendanceHelp);
        break;
      case R.id.message:
        intent.putExtra("Input", HelpActivity.HelpItem.messageHelp);
        break;
    }
    startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Must come before the listener lookups below, since findViewById only finds views once the
    // layout is set.
    setContentView(2130968605);
    super.onCreate(savedInstanceState);
    findViewById(2131820844).setOnClickListener(this);
    findViewById(2131820841).setOnClickListener(this);
    findViewById(2131820843).setOnClickListener(this);
    findViewById(2131820842).setOnClickListener(this);
    findViewById(R.id.message).setOnClickListener(this);
  }
}
