/*
 * Holds the portal base URL in a public static field that any code can reassign.
 */
package unnamed;

public class ApiConstants {
   public static String baseUrl = "https://portal.example/";
}
