package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One session of a class: its date, kind (1 a regular class, 2 a holiday), attendance counters and
 * status (2 once attendance is registered).
 */
public class ClassSession implements Serializable {
    @SerializedName("SessionID")
    private String sessionId;

    @SerializedName("SessionDate")
    private String sessionDate;

    @SerializedName("Type")
    private int type;

    @SerializedName("Status")
    private int statusCode;

    @SerializedName("NumAbsent")
    private int absentNumber;

    @SerializedName("NumDelay")
    private int delayNumber;

    @SerializedName("LesName")
    private String className;

    @SerializedName("NumSt")
    private int studentNumber;

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionDate() {
        return sessionDate;
    }

    /**
     * The session's date and time, "yyyy-MM-dd HH:mm:ss", as the lists show it.
     */
    public String getDate() {
        return sessionDate;
    }

    public int getType() {
        return type;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getAbsentNumber() {
        return absentNumber;
    }

    public int getDelayNumber() {
        return delayNumber;
    }

    public String getClassName() {
        return className;
    }

    public int getStudentNumber() {
        return studentNumber;
    }
}
