/*
 * Pin-lock screen built on PinLockActivity that supplies its own layout resource and leaves the
 * digit and completion hooks empty; the only behavior it adds is back-key handling that depends on
 * the lock state.
 */
package ir.ac.jz.professors.activity;

import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import unnamed.PinLockActivity;

public class CustomPinActivity extends PinLockActivity {
  @Override
  public void onDigitEntered(int digit) {
  
  }

  @Override
  public void onDigitRemoved(int digit) {

  }

  @Override
  public List<Integer> getPinDigits() {
    return Arrays.asList(0, 2, 1, 4);
  }

  @Override
  public void onPinComplete() {

  }

  @Override
  public int getLayoutRes() {
    return 2130968627;
  }

  @Override
  public int getState() {
    return super.getState();
  }

  @Override
  public void onBackPressed() {
    // States 0-2 go back to the settings screen; state 4 closes normally
    switch (state) {
      case 0:
      case 1:
      case 2:
        Intent i = new Intent(CustomPinActivity.this, SettingActivity.class);
        // CLEAR_TOP closes the screens stacked above an existing settings screen in the task, so
        // pressing back does not pile up another copy on top of them.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        break;
    }

    // Any other state, such as 3, swallows the back key: no screen opens and this activity stays.
    if (state == 4) super.onBackPressed();
  }
}
