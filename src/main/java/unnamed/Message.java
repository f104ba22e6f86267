/*
 * One message from the message calls. Equality and hashing rest only on id. Gson sets status
 * directly from JSON, so it holds the server's raw value until setStatus maps it to "read" or
 * "unRead".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Message implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("to")
    private String to;

    @SerializedName("from_name")
    private String fromName;

    @SerializedName("subject")
    private String subject;

    @SerializedName("message")
    private String body;

    @SerializedName("status")
    private String status;

    @SerializedName("send_date")
    private String sendDate;

    @SerializedName("color")
    private int color;

    public String getId() {
        return id;
    }

    /**
     * Stores the given int as the color value.
     */
    public void setColor(int position) {
        this.color = position;
    }

    public void setStatus(String status) {
        // Only "1" means read; null or any other value, e.g. "0", becomes "unRead".
        if (status != null && status.equals("1")) {
            this.status = "read";
        } else {
            this.status = "unRead";
        }
    }

    public String getFromName() {
        return fromName;
    }

    public String getSubject() {
        return subject;
    }

    public String getStatusCode() {
        // Reverses setStatus: "read" gives "1" and anything else, null included, gives "0".
        return status != null && status.equals("read") ? "1" : "0";
    }

    public String getSendDate() {
        return sendDate;
    }

    @Override
    public boolean equals(Object obj) {
        // Expects a Message with a non-null id.
        Message other = (Message) obj;
        return id.equals(other.id);
    }

    public String getBody() {
        return body;
    }

    public int getColor() {
        return color;
    }

    public String getTo() {
        return to;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
