/*
 * Stand-in for the crash and analytics kit (not served): records the user it is given.
 */
package unnamed;

public class AnalyticsKit {
    private static String userIdentifier;

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }
}
