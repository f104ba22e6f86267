package unnamed;

import java.io.Serializable;
import java.util.List;

public class CourseList implements Serializable {
    @gcu(a = "LesInfo")
    private List<Course> courses;

    /**
     * Returns null if nothing populated the list.
     */
    public List<Course> getCourses() {
        return this.courses;
    }
}
