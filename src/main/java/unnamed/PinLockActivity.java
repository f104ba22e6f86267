/*
 * Runs a four-digit PIN pad whose outcome depends on the mode read from the launching Intent.
 * onCreate builds the keypad, and each key calls enterDigit or removeDigit. The fourth digit hands
 * the typed PIN to checkPin, which compares it through AppConfig and then either finishes with
 * RESULT_OK via done or moves to another step with showStep. Subclasses supply the layout and get
 * each digit change and the completion through the abstract hooks, which run before the PIN is
 * checked.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ir.ac.jz.professors.R;

/**
 * The PIN pad. The "type" extra says what it is for: ENABLE sets a PIN and asks it again, DISABLE
 * asks the PIN and removes it, CHANGE asks the old PIN and then sets a new one, UNLOCK lets the user
 * back into the app. Only the right PIN passes.
 */
public abstract class PinLockActivity extends AppCompatActivity {
    public static final int ENABLE = 0;
    public static final int DISABLE = 1;
    public static final int CHANGE = 2;
    public static final int UNLOCK = 4;
    private static final int PIN_LENGTH = 4;

    /**
     * Current mode. It starts as the Intent's value and moves from CHANGE to ENABLE once the old
     * PIN passes, so getState and onBackPressed see the changed value.
     */
    protected int state;
    private final StringBuilder typed = new StringBuilder();
    /**
     * The PIN typed on the first pass of ENABLE, kept until the second pass confirms or
     * contradicts it; null means the next complete PIN is a first entry.
     */
    private String firstPin;
    private TextView titleView;
    private TextView dotsView;

    public abstract void onDigitEntered(int digit);

    public abstract void onDigitRemoved(int digit);

    /**
     * The types for which back leaves this screen.
     */
    public abstract List<Integer> getPinDigits();

    public abstract void onPinComplete();

    public abstract int getLayoutRes();

    public int getState() {
        return state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        state = getIntent().getIntExtra("type", UNLOCK);
        titleView = (TextView) findViewById(R.id.pin_title);
        dotsView = (TextView) findViewById(R.id.pin_dots);
        ImageView logo = (ImageView) findViewById(R.id.pin_logo);
        if (AppConfig.getInstance().getLogoId() != 0) logo.setImageResource(AppConfig.getInstance().getLogoId());
        ViewGroup keys = (ViewGroup) findViewById(R.id.pin_keys);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(this);
            for (int col = 0; col < 3; col++) {
                // Rows 0 to 2 give digits 1 to 9; for example row 1, column 2 gives 1*3+2+1 = 6.
                // The last row gives an empty spacer (-2), then 0, then backspace (-1).
                final int key = row < 3 ? row * 3 + col + 1 : (col == 1 ? 0 : col == 2 ? -1 : -2);
                if (key == -2) {
                    line.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1));
                    continue;
                }
                Button button = new Button(this);
                button.setText(key == -1 ? "⌫" : String.valueOf(key));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (key == -1) removeDigit();
                        else enterDigit(key);
                    }
                });
                line.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            keys.addView(line);
        }
        showStep(state == CHANGE ? R.string.pin_old : R.string.pin_enter);
    }

    private void showStep(int textRes) {
        titleView.setText(textRes);
        typed.setLength(0);
        showDots();
    }

    private void showDots() {
        // A string of typed.length() NUL characters turned into bullets, one per digit typed.
        dotsView.setText(new String(new char[typed.length()]).replace('\0', '●'));
    }

    public void enterDigit(int digit) {
        if (typed.length() >= PIN_LENGTH) return;
        typed.append(digit);
        showDots();
        onDigitEntered(digit);
        // The subclass hook runs before checkPin, which may clear typed or finish the activity.
        if (typed.length() == PIN_LENGTH) {
            onPinComplete();
            checkPin(typed.toString());
        }
    }

    public void removeDigit() {
        if (typed.length() == 0) return;
        // Turns the stored character back into its digit for the onDigitRemoved hook, e.g. '7'
        // minus '0' is 7.
        int digit = typed.charAt(typed.length() - 1) - '0';
        typed.setLength(typed.length() - 1);
        showDots();
        onDigitRemoved(digit);
    }

    private void checkPin(String pin) {
        AppConfig lock = AppConfig.getInstance();
        if (state == ENABLE) {
            if (firstPin == null) {
                firstPin = pin;
                showStep(R.string.pin_confirm);
            } else if (firstPin.equals(pin)) {
                lock.setPinCode(pin);
                done();
            } else {
                firstPin = null;
                showStep(R.string.pin_enter);
                // Set after showStep has written the step title, so the mismatch message replaces
                // it; the user then starts over from the first entry.
                titleView.setText(R.string.pin_mismatch);
            }
        } else if (!lock.checkPasscode(pin)) {
            showStep(state == CHANGE ? R.string.pin_old : R.string.pin_enter);
            titleView.setText(R.string.pin_wrong);
        } else if (state == DISABLE) {
            lock.setPinCode(null);
            done();
        } else if (state == CHANGE) {
            // After the old PIN passes, the rest runs as ENABLE. firstPin is still null here, so
            // the next PIN counts as a new one and must be confirmed.
            state = ENABLE;
            showStep(R.string.pin_enter);
        } else {
            done();
        }
    }

    private void done() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Back leaves only for the types getPinDigits names; the unlock screen then sends the app to
     * the background, so the lock stays.
     */
    @Override
    public void onBackPressed() {
        if (!getPinDigits().contains(state)) return;
        if (state == UNLOCK) {
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }
}
