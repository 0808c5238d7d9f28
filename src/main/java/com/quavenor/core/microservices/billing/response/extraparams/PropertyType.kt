package com.quavenor.core.microservices.billing.response.extraparams

import android.os.Parcel
import android.os.Parcelable

/** The input kind of an extra field of a payment method's form. */
enum class PropertyType : Parcelable {
    STRING_TYPE,
    INTEGER_TYPE,
    DIGITS_TYPE,
    ENUM_TYPE,
    SELECT_TYPE,
    BOOLEAN,
    PHONE,
    HIDDEN;

    override fun describeContents(): Int = 0

    /** Written as the constant's name; [CREATOR] reads it back. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropertyType> = object : Parcelable.Creator<PropertyType> {
            override fun createFromParcel(source: Parcel): PropertyType = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<PropertyType?> = arrayOfNulls(size)
        }
    }
}
