/*
 * Holds, filled once at class load, the case number SingleIntMessage.dynamicMethod uses for each
 * MethodToInvoke ordinal. Unlisted ordinals stay 0, match no case and reach the default branch,
 * which throws UnsupportedOperationException.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

// Maps each MethodToInvoke operation to the case number used by SingleIntMessage's dispatch switch.
final class SingleIntMessageSwitchMap {
    /**
     * Sized by the enum's constant count, so every ordinal is a valid index.
     */
    static final int[] methodCases = new int[MethodToInvoke.values().length];

    static {
        // Each assignment is isolated so a NoSuchFieldError for a constant the linked runtime
        // lacks leaves only that one slot at 0.
        try {
            methodCases[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // IS_INITIALIZED becomes case 2, which answers with the default instance.
            methodCases[MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[MethodToInvoke.VISIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[MethodToInvoke.GET_PARSER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
