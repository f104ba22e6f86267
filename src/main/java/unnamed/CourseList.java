/*
 * Result of the class-list call, wrapping the courses found under "LesInfo".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseList implements Serializable {
    @SerializedName("LesInfo")
    private List<Course> courses;

    public List<Course> getCourses() {
        return this.courses;
    }
}
