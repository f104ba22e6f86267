/*
 * Gson adapter that writes each Date as UTC text with millisecond precision and a literal Z, and
 * reads the same text back; the epoch instant, for example, becomes "1970-01-01T00:00:00.000Z".
 * One SimpleDateFormat serves both directions, and every use locks it, because that class keeps
 * mutable state between calls. deserialize comes from the raw JsonDeserializer type, so it returns
 * Object and hands the work to parseDate.
 */
package ir.ac.jz.professors.network;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;

public class UTCDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer {
    private final DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    public UTCDateTypeAdapter() {
        // The pattern's Z is a quoted literal rather than a zone field, so the UTC zone set here
        // is what makes written and parsed times UTC instead of device-local.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        synchronized (format) {
            String dateFormatAsString = format.format(date);
            return new JsonPrimitive(dateFormatAsString);
        }
    }

    public synchronized Date parseDate(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        try {
            synchronized (format) {
                return format.parse(jsonElement.getAsString());
            }
        } catch (ParseException e) {
            // Text that does not match the pattern is rethrown as Gson's JsonParseException, with
            // the raw string as its message.
            throw new JsonParseException(jsonElement.getAsString(), e);
        }
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        return parseDate(jsonElement, type, jsonDeserializationContext);
    }
}
