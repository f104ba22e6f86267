/*
 * Result of the message-list call, wrapping the array found under "Messages".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageList implements Serializable {
    @SerializedName("Messages")
    private Message[] messages;

    public Message[] getMessages() {
        return this.messages;
    }
}
