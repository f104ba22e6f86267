package unnamed;

import com.google.protobuf.Internal;

/**
 * The protobuf enum behind a rule's prefix field: its known numbers, and UNRECOGNIZED for any other.
 */
public enum PrefixType implements Internal.EnumLite {
    UNKNOWN_PREFIX(0),
    UNRECOGNIZED(-1);

    private final int value;

    PrefixType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @return the constant of that number, or null when the number is not known
     */
    public static PrefixType forNumber(int value) {
        return value == 0 ? UNKNOWN_PREFIX : null;
    }
}
