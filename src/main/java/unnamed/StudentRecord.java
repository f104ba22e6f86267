package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One student entry returned by registerAttendance, with the name, the student number and parallel
 * lists of session ids and status values.
 */
public class StudentRecord implements Serializable {
    @SerializedName("Name")
    private String name;

    @SerializedName("StNo")
    private String studentNo;

    @SerializedName("session")
    private List<String> sessions;

    @SerializedName("status")
    private List<String> statuses;

    public String getStudentNo() {
        return studentNo;
    }

    public String getName() {
        return name;
    }

    public List<String> getSessions() {
        return sessions;
    }

    public List<String> getStatuses() {
        return statuses;
    }
}
