/*
 * Stand-in for Play services' ChannelIdValue: the channel id types and the factory that maps
 * their wire codes.
 */
package com.google.android.gms.fido.u2f.api.common;

public class ChannelIdValue {
    public enum ChannelIdValueType {
        ABSENT(0), STRING(1), OBJECT(2);

        private final int code;

        ChannelIdValueType(int code) {
            this.code = code;
        }
    }

    public static ChannelIdValueType a(int code) throws a {
        for (ChannelIdValueType each : ChannelIdValueType.values()) {
            if (each.code == code) return each;
        }
        throw new a(code);
    }

    public static class a extends Exception {
        public a(int code) {
            super("Unknown ChannelIdValueType " + code);
        }
    }
}
