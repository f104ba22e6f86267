/*
 * Settings screen for push notifications, their sound, the PIN lock and its timeout, and logout.
 * Each row toggles its switch on click, and the switch's change listener writes the setting and
 * enables or disables the views that depend on it. PIN changes go through CustomPinActivity with
 * request code 1121; onActivityResult then re-reads isLockEnabled and brings the PIN switch and
 * its related views back in line with it. The lock timeout is picked in a dialog whose index maps
 * to and from stored durations through durationToIndex and indexToDuration. Logout is confirmed in
 * a dialog before the access token and PIN are reset.
 */
package ir.ac.jz.professors.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import ir.ac.jz.professors.R;
import ir.ac.jz.professors.view.SwitchCustom;

import unnamed.AppConfig;
import unnamed.MainDrawerActivity;
import unnamed.PersianTextView;
import unnamed.PushService;

public class SettingActivity extends MainDrawerActivity {

    /**
     * These bind to the lock_switch and fingerprint_switch views; pushSwitch drives
     * PushService.setEnabled and soundSwitch drives PushService.setSoundEnabled.
     */
    private Switch pushSwitch, soundSwitch;
    private SwitchCustom pinSwitch;
    private TextView changePinButton, logoutButton, durationValue, pinLabel, pushLabel;
    private ImageView backIcon, menuIcon;
    private LinearLayout pushRow, soundRow, pinRow, durationRow;


    /**
     * Maps a stored lock duration to its picker index: 15000 gives 1, 30000 gives 2, and so on up
     * to 216000000, which gives 7. Any other value, including the default from indexToDuration,
     * gives 0. The indexes are positions in R.array.duration_choices, so that array needs at least
     * eight entries for choices[index] in onCreate to stay in range.
     */
    public static int durationToIndex(long duration)
    {
        int i = 0;
        if (duration == 15000L)
            i = 1;
        else  if (duration == 30000L)
            i = 2;
        else  if (duration == 60000L)
            i = 3;
        else  if (duration == 120000L)
            i = 4;
        else  if (duration == 300000L)
            i = 5;
        else  if (duration == 54000000L)
            i = 6;
        else  if (duration == 216000000L)
            i = 7;

        return i;
    }
    /**
     * Inverse of durationToIndex for indexes 1 to 7; index 0 or any other index returns the
     * initial value of d. That value matches none of the listed durations, so durationToIndex maps
     * it back to 0, and every index from 0 to 7 survives the round trip.
     */
    public static long indexToDuration(int index)
    {
        long d = 889032704L;
        switch(index)
        {
            case 1: d = 15000L; break;
            case 2: d = 30000L; break;
            case 3: d = 60000L; break;
            case 4: d = 120000L; break;
            case 5: d = 300000L; break;
            case 6: d = 54000000L; break;
            case 7: d = 216000000L; break;
        }

        return d;
    }
    /**
     * Builds a fresh picker dialog on each click of the duration row, preselected at the stored
     * duration's index. Confirm stores the duration for the chosen index and shows the label at
     * that same index, so the stored value and the displayed text stay in step.
     */
    private void initHelpers() {
        final Dialog d = new Dialog(this);
        d.setTitle(getString(R.string.choose_lock_duration));
        d.setContentView(R.layout.number_picker);
        final ImageView confirm=(ImageView) d.findViewById(R.id.confirm);
        final NumberPicker picker = (NumberPicker) d.findViewById(R.id.number_picker_duration);
        final String[] choices = getResources().getStringArray(R.array.duration_choices);
        // The picker's range is exactly the index range of the choices array.
        picker.setMaxValue(choices.length-1);
        picker.setMinValue(0);   // min value 0
        picker.setDisplayedValues(choices);
        // No wrapping, so scrolling stops at the first and last choice.
        picker.setWrapSelectorWheel(false);
        picker.setValue(durationToIndex(AppConfig.getInstance().getSettings().getLockDuration()));
        confirm.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
               int i = picker.getValue();
               AppConfig.getInstance().getSettings().setLockDuration(indexToDuration(i));
               durationValue.setText(choices[picker.getValue()]);
               d.dismiss();
            }
        });
        d.show();
    }

    /**
     * Asks for logout confirmation; No only closes the dialog. Yes resets the access token, clears
     * the SMS wait flag and the PIN, and starts LoginActivity in a cleared new task, so Back
     * cannot return to the signed-in screens.
     */
    private void setEnglishLocale() {
        PersianTextView alert = new PersianTextView(this);
        alert.setText(R.string.logout);
        alert.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        alert.setPadding(20, 20, 20, 20);
        alert.setGravity(Gravity.CENTER);
        alert.setBackgroundResource(R.color.colorPrimary);
        alert.setTextColor(getResources().getColor(R.color.White));
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCustomTitle(alert)
                .setMessage(R.string.logout_dialog)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        store.setAccessToken("string preference unavailable");
                        store.setWaitingForSms(false);
                        AppConfig.getInstance().getSettings().setPinCode(null); // remove PIN
                        Intent i1 = new Intent(getApplicationContext(), LoginActivity.class);
                        i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i1);
                        finish();
                    }
                })
                .create();
        dialog.show();
        // The message and button views are looked up only after show(), because an AlertDialog
        // builds them during show; before that these lookups return null.
        TextView dialogText = (TextView) dialog.findViewById(android.R.id.message);
        Button pos = (Button) dialog.getWindow().findViewById(android.R.id.button1);
        Button neg = (Button) dialog.getWindow().findViewById(android.R.id.button2);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/IRAN_Sans.ttf");
        dialogText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        dialogText.setTypeface(font);
        pos.setTypeface(font);
        neg.setTypeface(font);
    }


    @Override
    protected ImageView getDrawerButton() {
        return backIcon;
    }

    @Override
    protected ImageView getBackButton() {
        return menuIcon;
    }


    /**
     * All three CustomPinActivity launches use request 1121. Whatever that screen did, the PIN
     * views are rebuilt from isLockEnabled. For example, if the switch was flipped on but the lock
     * is still disabled, it is turned back off and the related views stay disabled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case 1121:
                changePinButton.setEnabled(AppConfig.getInstance().getSettings().isLockEnabled());
                pinLabel.setEnabled(AppConfig.getInstance().getSettings().isLockEnabled());
                durationRow.setEnabled(AppConfig.getInstance().getSettings().isLockEnabled());
                durationValue.setEnabled(AppConfig.getInstance().getSettings().isLockEnabled());

                pinSwitch.setChecked(AppConfig.getInstance().getSettings().isLockEnabled());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are found before super.onCreate so the overridden drawer and back getters have
        // views ready if the base class uses them there.
        setContentView(R.layout.activity_setting);
        backIcon=(ImageView)findViewById(R.id.backIcon);
        menuIcon=(ImageView)findViewById(R.id.menuIcon);
        pushSwitch = (Switch) findViewById(R.id.lock_switch);
        soundSwitch = (Switch) findViewById(R.id.fingerprint_switch);
        pinSwitch = (SwitchCustom) findViewById(R.id.pin_switch);
        changePinButton = (TextView) findViewById(R.id.change_pin_button);
        durationValue = (TextView) findViewById(R.id.duration_value);
        pinLabel = (TextView) findViewById(R.id.pin_label);
        durationRow = (LinearLayout) findViewById(R.id.duration_row);
        logoutButton = (TextView) findViewById(R.id.logout_button);
        pushRow = (LinearLayout) findViewById(R.id.lock_row);
        soundRow = (LinearLayout) findViewById(R.id.fingerprint_row);
        pinRow = (LinearLayout) findViewById(R.id.pin_row);
        pushLabel = (TextView) findViewById(R.id.lock_label);

        super.onCreate(savedInstanceState);

        // Initial states are set before the listeners are attached, so restoring them does not
        // call the PushService setters.
        pushSwitch.setChecked(PushService.isEnabled());
        soundSwitch.setChecked(PushService.isSoundEnabled(getApplicationContext()));
        // The sound controls are enabled only while push is enabled, here and in the push
        // listener.
        soundSwitch.setEnabled(PushService.isEnabled());
        soundRow.setEnabled(PushService.isEnabled());
        pushLabel.setEnabled(PushService.isEnabled());

        pushRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clicking the row flips the switch, which runs its change listener, so the row
                // and the switch share one path.
                pushSwitch.setChecked(!pushSwitch.isChecked());
            }
        });

        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PushService.setEnabled(isChecked);
                soundSwitch.setEnabled(isChecked);
                soundRow.setEnabled(isChecked);
                pushLabel.setEnabled(isChecked);
            }
        });

        soundRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundSwitch.setChecked(!soundSwitch.isChecked());
            }
        });

        soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PushService.setSoundEnabled(isChecked);
            }
        });

        // Set before the PIN switch gets its listener, so opening the screen with the lock enabled
        // does not launch CustomPinActivity.
        pinSwitch.setChecked(AppConfig.getInstance().getSettings().isLockEnabled());
        changePinButton.setEnabled(AppConfig.getInstance().getSettings().isLockEnabled());
        pinLabel.setEnabled(AppConfig.getInstance().getSettings().isLockEnabled());
        durationRow.setEnabled(AppConfig.getInstance().getSettings().isLockEnabled());
        durationValue.setEnabled(AppConfig.getInstance().getSettings().isLockEnabled());

        pinRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pinSwitch.setChecked(!pinSwitch.isChecked());
            }
        });


        pinSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on launches CustomPinActivity with type 0 and turning it off
                // with type 1; the change button uses type 2. The switch changes at once, and
                // onActivityResult later aligns it with the stored lock state.
                if (isChecked) {
                    Intent i = new Intent(SettingActivity.this, CustomPinActivity.class);
                    i.putExtra("type", 0);
                    startActivityForResult(i, 1121);
                }
                else
                {
                    Intent i = new Intent(SettingActivity.this, CustomPinActivity.class);
                    i.putExtra("type", 1);
                    startActivityForResult(i, 1121);
                }
            }
        });
        changePinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SettingActivity.this, CustomPinActivity.class);
                i.putExtra("type", 2);
                startActivityForResult(i, 1121);
            }
        });

        // Shows the label for the stored duration; a duration not in the list shows the label at
        // index 0.
        String[] choices = getResources().getStringArray(R.array.duration_choices);
        int index = durationToIndex(AppConfig.getInstance().getSettings().getLockDuration());
        durationValue.setText(choices[index]);

        durationRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initHelpers();
            }
        });

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setEnglishLocale();
            }
        });
        findViewById(R.id.help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Intent i = new Intent(SettingActivity.this, HelpActivity.class);
                i.putExtra("Input", HelpActivity.HelpItem.settingsHelp );
                startActivity(i);
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
