package com.quavenor.popups_api

import android.os.Parcel
import android.os.Parcelable

/**
 * A popup raised by the app itself rather than by the popup server. Its id is the same for every
 * instance of one popup class, so showing and dismissing refer to the same popup; a subclass that
 * must tell instances apart overrides [id], building it from [baseId].
 *
 * The subclasses are marked @Parcelize; until that compiler plugin runs in the build, they are
 * written to a parcel through the empty defaults below.
 */
abstract class LocalPopup : IPopup, Parcelable {

    open val baseId: String
        get() = "$TRIGGER_LOCAL:${javaClass.simpleName}"

    override val id: String
        get() = baseId

    override fun getTrigger(): String = TRIGGER_LOCAL

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun toString(): String = id

    companion object {
        const val TRIGGER_LOCAL = "local"
    }
}
