package com.quavenor.tournaments.impl.no_money

import android.os.Parcel
import android.os.Parcelable

/**
 * What the user lacked money for when the no-money popup of tournaments opened; [serverValue]
 * is the name the server uses for it.
 */
enum class TournamentsNoMoneySource(val serverValue: String) : Parcelable {
    REGISTRATION("registration"),
    REBUY("rebuy");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        /** The source named [value]; [REGISTRATION] for an unknown name. */
        @JvmStatic
        fun fromServerValue(value: String?): TournamentsNoMoneySource =
            entries.firstOrNull { it.serverValue == value } ?: REGISTRATION

        @JvmField
        val CREATOR: Parcelable.Creator<TournamentsNoMoneySource> =
            object : Parcelable.Creator<TournamentsNoMoneySource> {
                override fun createFromParcel(source: Parcel): TournamentsNoMoneySource = valueOf(source.readString()!!)

                override fun newArray(size: Int): Array<TournamentsNoMoneySource?> = arrayOfNulls(size)
            }
    }
}
