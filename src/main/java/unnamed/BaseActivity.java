package unnamed;

import android.support.v7.app.AppCompatActivity;

/**
 * The support library's AppCompatActivity, under the name the login screen uses.
 */
public class BaseActivity extends AppCompatActivity {
}
