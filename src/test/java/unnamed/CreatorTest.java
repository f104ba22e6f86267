package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import org.robolectric.RuntimeEnvironment;

/**
 * Base of the creator tests: values of the platform types that the objects carry.
 */
public abstract class CreatorTest {
    protected final IBinder binder = new Binder();
    protected final Uri uri = Uri.parse("prof://message/7");
    protected final PendingIntent intent = PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0,
            new Intent("ir.ac.jz.professors.TEST"), PendingIntent.FLAG_IMMUTABLE);
    protected final Bundle bundle = new Bundle();

    {
        bundle.putString("k", "v");
    }
}
