package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A Gregorian date in the Persian (Solar Hijri) calendar, with its day name.
 */
public class PersianDate {
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
    private static final String[] DAY_NAMES = {"یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"};

    private final int year;
    private final int month;
    private final int day;
    private final int dayOfWeek;

    /**
     * @param gYear  Gregorian year
     * @param gMonth Gregorian month, 1 to 12
     * @param gDay   day of the month
     */
    public PersianDate(int gYear, int gMonth, int gDay) {
        int leapBase = gMonth > 2 ? gYear + 1 : gYear;
        // days since the Persian epoch, counted through the Gregorian leap rules
        long days = 355666 + 365L * gYear + (leapBase + 3) / 4 - (leapBase + 99) / 100 + (leapBase + 399) / 400
                + gDay + DAYS_BEFORE_MONTH[gMonth - 1];
        long y = -1595 + 33 * (days / 12053);
        days %= 12053;
        y += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            y += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        year = (int) y;
        if (days < 186) {
            month = 1 + (int) days / 31;
            day = 1 + (int) days % 31;
        } else {
            month = 7 + (int) (days - 186) / 30;
            day = 1 + (int) (days - 186) % 30;
        }
        dayOfWeek = new GregorianCalendar(gYear, gMonth - 1, gDay).get(Calendar.DAY_OF_WEEK);
    }

    /**
     * @return the date as "yyyy/MM/dd", for example 1398/01/01
     */
    public String getDate() {
        return String.format(Locale.ENGLISH, "%04d/%02d/%02d", year, month, day);
    }

    /**
     * @return the Persian name of the week day
     */
    public String getDayName() {
        return DAY_NAMES[dayOfWeek - 1];
    }
}
