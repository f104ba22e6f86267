/*
 * Holds a slash-separated date format and a Gson adapter that writes dates as yyyy-MM-dd HH:mm:ss
 * text and reads them back in that form or one with milliseconds.
 */
package ir.ac.jz.professors.base;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Gson settings
 */
public class GsonSettings {

    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd");

    static class DateTypeAdapter implements JsonDeserializer, JsonSerializer<Date> {

        private DateTypeAdapter() {
        }

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            // Formatting in Locale.US keeps the digits and layout fixed whatever the device locale
            // is.
            return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(src));
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                // Every T is turned into a space first, so text with a T separator fits the space
                // pattern; if parsing throws, the millisecond pattern is tried, and null is
                // returned when both fail.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(json.getAsString().replaceAll("T", " "));
            } catch (ParseException e) {
                try {
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).parse(json.getAsString().replaceAll("T", " "));
                } catch (ParseException e1) {
                    e1.printStackTrace();
                    return null;
                }
            }
        }
    }
}
