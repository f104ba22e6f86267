/*
 * Keeps byte arrays on disk in a folder under the app's cache directory, one file per key, each
 * file named from an MD5 hash of its key. Reads and writes are synchronized on the cache object.
 * Each write trims the folder back to maxEntries by deleting the files with the oldest
 * modification time.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Opens the response cache: one file per key in the app's cache folder, kept across starts.
 */
public class ResponseCache {

    /**
     * @param maxEntries how many bodies are kept; the oldest written goes first
     */
    public static KeyValueCache<String, byte[]> open(Context context, int maxEntries) {
        return new DiskCache(new File(context.getCacheDir(), "responses"), maxEntries);
    }

    static class DiskCache implements KeyValueCache<String, byte[]> {
        private final File dir;
        private final int maxEntries;

        DiskCache(File dir, int maxEntries) {
            this.dir = dir;
            this.maxEntries = maxEntries;
        }

        private File fileFor(String key) {
            try {
                byte[] hash = MessageDigest.getInstance("MD5").digest(key.getBytes(Charset.forName("UTF-8")));
                // BigInteger(1, hash) reads the digest as a positive number and %032x pads it to
                // 32 hex digits, so equal keys always map to the same file name.
                return new File(dir, String.format("%032x", new BigInteger(1, hash)));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public synchronized byte[] get(String key) {
            File file = fileFor(key);
            if (!file.isFile()) return null;
            byte[] data = new byte[(int) file.length()];
            try (InputStream in = new FileInputStream(file)) {
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    // The file ended before its recorded length, so the partial data is not
                    // returned; callers get the same null as for a missing entry.
                    if (n < 0) return null;
                    read += n;
                }
                return data;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public synchronized void put(String key, byte[] value) {
            if (!dir.isDirectory() && !dir.mkdirs()) return;
            File written = fileFor(key);
            try (OutputStream out = new FileOutputStream(written)) {
                out.write(value);
            } catch (IOException e) {
                return;
            }
            File[] files = dir.listFiles();
            if (files == null) return;
            // The listing is a snapshot taken after the write. With maxEntries 2 and four files,
            // two rounds each delete the oldest remaining file other than the one just written;
            // exists() skips files deleted in earlier rounds.
            for (int excess = files.length - maxEntries; excess > 0; excess--) {
                File oldest = null;
                for (File f : files) {
                    if (f.exists() && !f.equals(written) && (oldest == null || f.lastModified() < oldest.lastModified())) oldest = f;
                }
                if (oldest != null) oldest.delete();
            }
        }
    }
}
