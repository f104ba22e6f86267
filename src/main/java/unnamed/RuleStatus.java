package unnamed;

import com.google.protobuf.Internal;

/**
 * The protobuf enum behind a rule's status field: its known numbers, and UNRECOGNIZED for any other.
 */
public enum RuleStatus implements Internal.EnumLite {
    UNKNOWN_STATUS(0),
    UNRECOGNIZED(-1);

    private final int value;

    RuleStatus(int value) {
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
    public static RuleStatus forNumber(int value) {
        return value == 0 ? UNKNOWN_STATUS : null;
    }
}
