/*
 * Result of the session-list call: the class's student count and its sessions, both filled by
 * Gson.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClassSessionList implements Serializable {
    /**
     * A primitive, so it reads 0 when the key is missing.
     */
    @SerializedName("NumSt")
    private int numStudents;

    @SerializedName("SessionInfo")
    private List<ClassSession> sessions;

    public int getNumStudents() {
        return this.numStudents;
    }

    public List<ClassSession> getSessions() {
        return this.sessions;
    }
}
