package unnamed;

import java.io.Serializable;
import java.util.List;

public class StudentRecord implements Serializable {
    @gcu(a = "Name")
    private String name;

    @gcu(a = "StNo")
    private String studentNo;

    /**
     * Nothing here enforces that sessions and statuses have the same length or matching order.
     */
    @gcu(a = "session")
    private List<String> sessions;

    @gcu(a = "status")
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
