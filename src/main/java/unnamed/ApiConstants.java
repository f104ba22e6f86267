package unnamed;

public class ApiConstants {
   public static String baseUrl = "http://portal.example/";
}
