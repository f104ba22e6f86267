/*
 * Stand-in for Play services' Field (the served library does not fit the project's creators): a plain
 * class holding what its creator reads, in the constructor's order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcelable;
import unnamed.FieldCreator;
import unnamed.PlainSafeParcelable;

public class Field extends PlainSafeParcelable {
    public static final Parcelable.Creator<Field> CREATOR = new FieldCreator();

    public final String stringValue;
    public final int intValue;
    public final Boolean boolObject;

    public Field(String stringValue, int intValue, Boolean boolObject) {
        this.stringValue = stringValue;
        this.intValue = intValue;
        this.boolObject = boolObject;
    }
}
