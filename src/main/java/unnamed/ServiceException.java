package unnamed;

/**
 * Checked exception with a message and an optional cause, thrown by
 * AppComponentManager.setComponentState.
 */
public class ServiceException extends Exception {
    public ServiceException(String _message) {
        super(_message);
    }

    public ServiceException(String _message, Exception ex) {
        super(_message, ex);
    }
}
