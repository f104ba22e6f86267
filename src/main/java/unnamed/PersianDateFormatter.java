package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PersianDateFormatter {
    /**
     * @param s standard date string
     * @return persian date
     */
    public static String formatDate(String s) throws ParseException {
        // Each call builds its own SimpleDateFormat instances, so calls on different threads never
        // share parser state. Parsing uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final Calendar instance = Calendar.getInstance();
        final Date parsedDate = sdf.parse(s);
        instance.setTime(parsedDate);
        // Calendar months are zero-based, so 1 is added. For example, March is read as 2 and
        // passed as 3.
        PersianDate dayInPersian = new PersianDate(instance.get(Calendar.YEAR), (instance.get(Calendar.MONTH) + 1),
                instance.get(Calendar.DAY_OF_MONTH));
        return dayInPersian.getDate();
    }

    /**
     * @param s standard date(YYYY-MM-DD HH:MM:SS) string
     * @return persian date, full time representation
     * @throws ParseException
     */
    public static String formatFullDateTime(String s) throws ParseException {
        // Only the hour and minute are formatted, so the seconds from the input are dropped.
        SimpleDateFormat sdftime = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final Calendar instance = Calendar.getInstance();
        final Date parsedDate = sdf.parse(s);
        instance.setTime(parsedDate);
        PersianDate dayInPersian = new PersianDate(instance.get(Calendar.YEAR), (instance.get(Calendar.MONTH) + 1),
                instance.get(Calendar.DAY_OF_MONTH));       // adding 1 since months range from 0-11
        String d = dayInPersian.getDate();
        // The result is the day name, then the date, then a fixed Persian label, then the time.
        return dayInPersian.getDayName() + " " + d + " ساعت " + sdftime.format(instance.getTime());
    }

    /**
     * @param s standard date(YYYY-MM-DD HH:MM:SS) string
     * @return persian date followed by the day name
     * @throws ParseException
     */
    public static String formatDateWithDayName(String s) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final Calendar instance = Calendar.getInstance();
        final Date parsedDate = sdf.parse(s);
        instance.setTime(parsedDate);
        PersianDate dayInPersian = new PersianDate(instance.get(Calendar.YEAR), (instance.get(Calendar.MONTH) + 1),
                instance.get(Calendar.DAY_OF_MONTH));       // adding 1 since months range from 0-11
        // The date comes first and the day name last, the reverse of formatFullDateTime.
        return dayInPersian.getDate() + " " + dayInPersian.getDayName();
    }

    /**
     * @param s standard date string
     * @return time string in the "HH:mm" format
     * @throws ParseException if the given string cannot be parsed
     */
    public static String formatTime(String s) throws ParseException {
        // Only the time is returned, but the input must still carry the full date for the parse to
        // succeed.
        SimpleDateFormat sdftime = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final Calendar instance = Calendar.getInstance();
        final Date parsedDate = sdf.parse(s);
        instance.setTime(parsedDate);
        return sdftime.format(instance.getTime());
    }
}
