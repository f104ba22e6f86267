/*
 * Contract for listing enabled components and changing a component's state, where a failed change
 * is reported with ServiceException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface AppComponentManager {
    List<String> getEnabledComponents();

    void setComponentState(Context context, ComponentName name, int state) throws ServiceException;
}
