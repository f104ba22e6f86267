package unnamed;

// Maps each enp.g operation to the case number used by SingleIntPayload's dispatch switch.
final class SingleIntPayloadSwitchMap {
    /**
     * Indexed by operation minus one. Slots left unset below stay 0 and reach the dispatch
     * switch's default branch.
     */
    static final int[] methodCases = new int[enp.g.a().length];

    static {
        // If a constant is absent at run time, NoSuchFieldError is swallowed and that slot stays
        // 0.
        try {
            methodCases[enp.g.g - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[enp.g.a - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[enp.g.f - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[enp.g.h - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[enp.g.b - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[enp.g.e - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[enp.g.i - 1] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[enp.g.j - 1] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[enp.g.c - 1] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[enp.g.d - 1] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
