/*
 * Stand-in for Play services' TokenBindingIdValue (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;
import unnamed.PlainSafeParcelable;
import unnamed.TokenBindingIdValueCreator;

public class TokenBindingIdValue extends PlainSafeParcelable {
    public static final Parcelable.Creator<TokenBindingIdValue> CREATOR = new TokenBindingIdValueCreator();

    public final int field2;
    public final String field3;
    public final String field4;

    public TokenBindingIdValue(int field2, String field3, String field4) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }

    public enum TokenBindingIdValueType {
        ABSENT(0), STRING(1), OBJECT(2);

        private final int code;

        TokenBindingIdValueType(int code) {
            this.code = code;
        }
    }

    /**
     * The type for its wire code.
     */
    public static TokenBindingIdValueType toTokenBindingIdValueType(int code) throws UnsupportedTokenBindingIdValueTypeException {
        for (TokenBindingIdValueType each : TokenBindingIdValueType.values()) {
            if (each.code == code) return each;
        }
        throw new UnsupportedTokenBindingIdValueTypeException(code);
    }

    public static class UnsupportedTokenBindingIdValueTypeException extends Exception {
        public UnsupportedTokenBindingIdValueTypeException(int code) {
            super("Unknown TokenBindingIdValueType " + code);
        }
    }
}
