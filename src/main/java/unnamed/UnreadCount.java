package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Unread message count; the primitive reads 0 when the key is missing.
 */
public class UnreadCount implements Serializable {
    @SerializedName("NumUnreadMessage")
    private int unreadCount;

    public int getUnreadCount() {
        return this.unreadCount;
    }
}
