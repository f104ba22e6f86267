package unnamed;

import java.io.Serializable;
import java.util.List;

public class ClassSessionList implements Serializable {
    /**
     * A primitive int, so a missing count reads as 0. The sessions list may be null.
     */
    @gcu(a = "NumSt")
    private int numStudents;

    @gcu(a = "SessionInfo")
    private List<ClassSession> sessions;

    public int getNumStudents() {
        return this.numStudents;
    }

    public List<ClassSession> getSessions() {
        return this.sessions;
    }
}
