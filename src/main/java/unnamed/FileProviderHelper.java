package unnamed;

import android.support.v4.content.FileProvider;

/**
 * The support library's FileProvider, under the name its callers use.
 */
public class FileProviderHelper extends FileProvider {
}
