/*
 * Stand-in for the push SDK's callback holder: j is the handler of an opened notification.
 */
package unnamed;

public class giv {
    public interface j {
        void a(gio result);
    }
}
