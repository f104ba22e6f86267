package unnamed;

import android.support.v7.app.AppCompatActivity;

/**
 * The support library's AppCompatActivity, under the name the splash screen uses.
 */
public class AppCompatBaseActivity extends AppCompatActivity {
}
