package unnamed;

import android.app.Application;

/**
 * The platform Application, under the name MyApplication extends.
 */
public class BaseApplication extends Application {
}
