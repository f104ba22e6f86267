/*
 * Callback through which the course progress list hands over the tapped Course.
 */
package unnamed;

public interface ProgressItemListener {
    void onItemClick(Course item);
}
