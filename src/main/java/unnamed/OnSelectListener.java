/*
 * Receives a student record right after a tap has changed its status.
 */
package unnamed;

public interface OnSelectListener {
    void onSelect(StudentRecord record);
}
