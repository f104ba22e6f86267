package unnamed;

import java.io.Serializable;

public class Course implements Serializable {

    @gcu(a = "ID")
    private long id;

    @gcu(a = "GrpCode")
    private String groupCode;

    /**
     * Counts are kept as the strings received, so parse them before doing any arithmetic.
     */
    @gcu(a = "NumSessionComposed")
    private String sessionsComposed;

    @gcu(a = "NumSessionHeld")
    private String sessionsHeld;

    @gcu(a = "LesName")
    private String lessonName;

    @gcu(a = "NumSt")
    private String numStudents;

    public String getNumStudents() {
        return numStudents;
    }

    public String getLessonName() {
        return lessonName;
    }

    /**
     * The id is stored as a long but returned as text, matching the String id parameters of
     * ApiService.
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
