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

    public static ChannelIdValueType toChannelIdValueType(int code) throws UnsupportedChannelIdValueTypeException {
        for (ChannelIdValueType each : ChannelIdValueType.values()) {
            if (each.code == code) return each;
        }
        throw new UnsupportedChannelIdValueTypeException(code);
    }

    public static class UnsupportedChannelIdValueTypeException extends Exception {
        public UnsupportedChannelIdValueTypeException(int code) {
            super("Unknown ChannelIdValueType " + code);
        }
    }
}
