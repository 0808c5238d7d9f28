/*
 * Holds one card under verification and passes it between screens as a Parcelable: writeToParcel
 * writes the fields in a fixed order and CREATOR reads them back in that same order, so the two
 * must change together. Both enums travel by their constant names.
 */
package com.quavenor.bririlix.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A payment card the user verifies: its limits, where the verification stands and, once
 * declined, why. [number] is the card number as the server shows it (masked).
 */
data class VerifyCard(
    val id: Long,
    val dailyLimit: Double,
    val monthlyLimit: Double,
    @get:JvmName("statusValue")
    val status: CardStatus,
    private val number: String?,
    private val declineReason: DeclineReason? = null,
) : Parcelable {

    fun status(): CardStatus = status

    /**
     * A null number comes back as an empty string, while the parcel keeps the null.
     */
    fun number(): String = number.orEmpty()

    fun declineReason(): DeclineReason? = declineReason

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeDouble(dailyLimit)
        dest.writeDouble(monthlyLimit)
        // Written by name; createFromParcel turns it back with valueOf and requires it to be
        // non-null.
        dest.writeString(status.name)
        dest.writeString(number)
        // Null when the card has no decline reason, which the reader restores as null.
        dest.writeString(declineReason?.name)
    }

    companion object {
        /** The same card with [status]. */
        @JvmStatic
        fun withStatus(card: VerifyCard, status: CardStatus): VerifyCard = card.copy(status = status)

        @JvmField
        val CREATOR: Parcelable.Creator<VerifyCard> = object : Parcelable.Creator<VerifyCard> {
            override fun createFromParcel(source: Parcel): VerifyCard = VerifyCard(
                source.readLong(),
                source.readDouble(),
                source.readDouble(),
                CardStatus.valueOf(source.readString()!!),
                source.readString(),
                source.readString()?.let { DeclineReason.valueOf(it) },
            )

            override fun newArray(size: Int): Array<VerifyCard?> = arrayOfNulls(size)
        }
    }
}
