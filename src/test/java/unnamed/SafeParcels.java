/*
 * Builds parcels in the safe-parcel layout from F fields and hands them to a Parcelable.Creator,
 * then checks the made object by reflection. writeObject writes the fields in reverse id order and
 * appends a field of id 999, so a creator must find fields by id and skip ones it does not know.
 * read asserts the creator stops exactly at the end of the object. check compares each named slot
 * with its expected value through assertSame and then tries newArray. Nested and Named let a field
 * carry an inner object or a bare string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;

/**
 * Writes objects in the safe-parcel layout, as Play services would hand them to the creators, and
 * checks what the creators make of them.
 */
final class SafeParcels {
    private SafeParcels() {
    }

    /** A field of an object: its id, the value written, and the constructor slot it must land in. */
    static final class F {
        final int id;
        final Object value;
        final String slot;
        /**
         * What the slot must hold after reading. A Class means any instance of it will do; a
         * Listed, an array or a Bundle is compared item by item in assertSame.
         */
        final Object expected;

        F(int id, Object value, String slot, Object expected) {
            this.id = id;
            this.value = value;
            this.slot = slot;
            this.expected = expected;
        }
    }

    /**
     * Expects the slot to hold exactly the value written.
     */
    static F f(int id, Object value, String slot) {
        return new F(id, value, slot, value);
    }

    /**
     * For slots whose read value differs from what was written, such as a Class when any instance
     * of it is enough.
     */
    static F f(int id, Object value, String slot, Object expected) {
        return new F(id, value, slot, expected);
    }

    /** A list written with Parcel.writeList, for the creators that read it with readList. */
    static final class Listed {
        final List<?> items;

        Listed(Object... items) {
            // Keeps the given order, which assertSame relies on when it compares by index.
            this.items = Arrays.asList(items);
        }
    }

    /** A nested object written in the safe-parcel layout. */
    static final class Nested implements Parcelable {
        final F[] fields;

        Nested(F... fields) {
            this.fields = fields;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Nested objects go through writeObject as well, so their fields are also reversed and
            // followed by the id 999 field.
            writeObject(parcel, fields);
        }
    }

    /** A bare string, as the enum-like values are parcelled. */
    static final class Named implements Parcelable {
        final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Only the string is written, with no safe-parcel header around it.
            parcel.writeString(name);
        }
    }

    @SuppressWarnings("unchecked")
    private static void write(Parcel p, int id, Object v) {
        // The writer is chosen by runtime type, so the order of tests matters. Bundle is itself
        // Parcelable and must be tested first, and Listed must be tested before List. A List
        // counts as a string list when its first item is a String and as a typed list otherwise,
        // so it needs at least one item. A null value matches no branch and throws.
        if (v instanceof Integer) SafeParcelWriter.writeInt(p, id, (Integer) v);
        else if (v instanceof Long) SafeParcelWriter.writeLong(p, id, (Long) v);
        else if (v instanceof String) SafeParcelWriter.writeString(p, id, (String) v, false);
        else if (v instanceof byte[]) SafeParcelWriter.writeByteArray(p, id, (byte[]) v, false);
        else if (v instanceof Boolean) SafeParcelWriter.writeBoolean(p, id, (Boolean) v);
        else if (v instanceof Double) SafeParcelWriter.writeDouble(p, id, (Double) v);
        else if (v instanceof Float) SafeParcelWriter.writeFloat(p, id, (Float) v);
        else if (v instanceof IBinder) SafeParcelWriter.writeIBinder(p, id, (IBinder) v, false);
        else if (v instanceof int[]) SafeParcelWriter.writeIntArray(p, id, (int[]) v, false);
        else if (v instanceof float[]) SafeParcelWriter.writeFloatArray(p, id, (float[]) v, false);
        else if (v instanceof Bundle) SafeParcelWriter.writeBundle(p, id, (Bundle) v, false);
        else if (v instanceof Parcelable) SafeParcelWriter.writeParcelable(p, id, (Parcelable) v, 0, false);
        else if (v instanceof Parcelable[]) SafeParcelWriter.writeTypedArray(p, id, (Parcelable[]) v, 0, false);
        else if (v instanceof Listed) SafeParcelWriter.writeList(p, id, ((Listed) v).items, false);
        else if (v instanceof List && ((List<?>) v).get(0) instanceof String) SafeParcelWriter.writeStringList(p, id, (List<String>) v, false);
        else if (v instanceof List) SafeParcelWriter.writeTypedList(p, id, (List<Parcelable>) v, false);
        else throw new IllegalArgumentException("no writer for " + v);
    }

    /** The fields in reverse order of ids, then one field of an id no creator knows. */
    static void writeObject(Parcel parcel, F... fields) {
        // The returned start position lets finishObjectHeader go back and fill in the object's
        // size.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Counting down from the last field writes ids out of order, so a creator cannot rely on
        // field order.
        for (int i = fields.length - 1; i >= 0; i--) write(parcel, fields[i].id, fields[i].value);
        // Id 999 is appended last; a creator that does not skip unknown ids fails here or stops
        // short.
        SafeParcelWriter.writeString(parcel, 999, "unknown", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    static Object read(Parcelable.Creator<?> creator, F... fields) {
        Parcel parcel = Parcel.obtain();
        writeObject(parcel, fields);
        // The end is taken before rewinding to 0, because it is the position the creator must
        // reach.
        int end = parcel.dataPosition();
        parcel.setDataPosition(0);
        Object made = creator.createFromParcel(parcel);
        // Equal positions prove the creator read the whole object, including skipping field 999,
        // and no further.
        assertEquals("the whole object is read", end, parcel.dataPosition());
        parcel.recycle();
        return made;
    }

    /**
     * The creator makes an instance of type whose every slot holds what its field carried, and
     * makes arrays of that type.
     */
    static void check(Parcelable.Creator<?> creator, Class<?> type, F... fields) throws Exception {
        Object made = read(creator, fields);
        assertTrue(creator + " makes " + type, type.isInstance(made));
        for (F field : fields) {
            // getDeclaredField sees only fields declared on type itself, not inherited ones. No
            // setAccessible is called, so the slot must be accessible from here, as public fields
            // are.
            java.lang.reflect.Field slot = type.getDeclaredField(field.slot);
            assertSame(creator + " " + field.slot, field.expected, slot.get(made));
        }
        // newArray(3) must give an array of length 3 whose element type is exactly type.
        Object[] array = creator.newArray(3);
        assertEquals(3, array.length);
        assertEquals(type, array.getClass().getComponentType());
    }

    private static void assertSame(String what, Object expected, Object actual) {
        // Despite its name this compares by equality, recursing into Listed items and array
        // elements so that byte[] and nested arrays compare element by element. For a Bundle only
        // the string under key "k" is compared.
        if (expected instanceof Class) {
            assertTrue(what, ((Class<?>) expected).isInstance(actual));
        } else if (expected instanceof Listed) {
            List<?> items = ((Listed) expected).items;
            assertEquals(what, items.size(), ((List<?>) actual).size());
            for (int i = 0; i < items.size(); i++) assertSame(what, items.get(i), ((List<?>) actual).get(i));
        } else if (expected != null && expected.getClass().isArray()) {
            assertEquals(what, Array.getLength(expected), Array.getLength(actual));
            for (int i = 0; i < Array.getLength(expected); i++) assertSame(what, Array.get(expected, i), Array.get(actual, i));
        } else if (expected instanceof Bundle) {
            assertEquals(what, ((Bundle) expected).getString("k"), ((Bundle) actual).getString("k"));
        } else {
            assertEquals(what, expected, actual);
        }
    }
}
