package unnamed;

// Maps operation codes to the case labels used in RuleList.dynamicMethod and RuleEntry.dynamicMethod.
final class RuleListSwitchMap {
  static final int[] dispatch;
  
  static {
    // Sized by the number of operations. Slots left unassigned stay 0, which no case label uses,
    // so those codes throw UnsupportedOperationException.
    dispatch = new int[ProtoMessage.Operation.values().length];
    // NoSuchFieldError is raised at run time when a constant is absent. Catching it leaves that
    // slot at 0 instead of failing class initialization.
    try {
      dispatch[ProtoMessage.Operation.NEW_MUTABLE_INSTANCE - 1] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[ProtoMessage.Operation.IS_INITIALIZED - 1] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[ProtoMessage.Operation.MAKE_IMMUTABLE - 1] = 3;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[ProtoMessage.Operation.NEW_BUILDER - 1] = 4;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[ProtoMessage.Operation.VISIT - 1] = 5;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[ProtoMessage.Operation.MERGE_FROM_STREAM - 1] = 6;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[ProtoMessage.Operation.GET_DEFAULT_INSTANCE - 1] = 7;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[ProtoMessage.Operation.GET_PARSER - 1] = 8;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[ProtoMessage.Operation.GET_MEMOIZED_IS_INITIALIZED - 1] = 9;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      dispatch[ProtoMessage.Operation.SET_MEMOIZED_IS_INITIALIZED - 1] = 10;
    } catch (NoSuchFieldError noSuchFieldError) {}
  }
}
