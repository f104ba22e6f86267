/*
 * Callback that receives the class session tapped in the event list.
 */
package unnamed;

public interface OnItemClickListener {
    void onItemClick(ClassSession message);
}
