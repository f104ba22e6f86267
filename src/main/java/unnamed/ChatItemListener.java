/*
 * Callback through which a list hands over the SalaryRate item a user tapped.
 */
package unnamed;

public interface ChatItemListener {
    void onItemClick(SalaryRate item);
}
