/*
 * One class of the professor as sent by the server. Counts are kept as the strings the server
 * returns, while the id is numeric.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Course implements Serializable {

    @SerializedName("ID")
    private long id;

    @SerializedName("GrpCode")
    private String groupCode;

    @SerializedName("NumSessionComposed")
    private String sessionsComposed;

    @SerializedName("NumSessionHeld")
    private String sessionsHeld;

    @SerializedName("LesName")
    private String lessonName;

    @SerializedName("NumSt")
    private String numStudents;

    public String getNumStudents() {
        return numStudents;
    }

    public String getLessonName() {
        return lessonName;
    }

    /**
     * Returns the numeric id as text, e.g. 1024 gives "1024", ready to send as a string form
     * field.
     */
    public String getId() {
        return String.valueOf(id);
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getSessionsComposed() {
        return sessionsComposed;
    }

    public String getSessionsHeld() {
        return sessionsHeld;
    }
}
