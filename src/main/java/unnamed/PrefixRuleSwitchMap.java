/*
 * Fills dispatch once, when the class loads, with one slot per MethodToInvoke constant, writing
 * case numbers 1 through 10 at each operation's ordinal. Slots that are never written keep 0,
 * which PrefixRule.dynamicMethod sends to its default case.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

// Maps operation codes to the case labels used in PrefixRule.dynamicMethod.
final class PrefixRuleSwitchMap {
  static final int[] dispatch;
  
  static {
    dispatch = new int[MethodToInvoke.values().length];
    // A NoSuchFieldError, raised when a constant is absent from the protobuf library at run time,
    // is caught so that class loading still succeeds and the remaining slots are still filled.
    try {
      dispatch[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[MethodToInvoke.VISIT.ordinal()] = 5;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[MethodToInvoke.GET_PARSER.ordinal()] = 8;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 9;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 10;
    } catch (NoSuchFieldError noSuchFieldError) {}
  }
}
