/*
 * Callback through which the message list hands over the Message a user tapped.
 */
package unnamed;

public interface MessageItemListener {
    void onMessageClick(Message item);
}
