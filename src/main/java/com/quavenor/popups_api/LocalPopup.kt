package com.quavenor.popups_api

import android.os.Parcelable

/**
 * A popup raised by the app itself rather than by the popup server. Its id is the same for every
 * instance of one popup class, so showing and dismissing refer to the same popup; a subclass that
 * must tell instances apart overrides [id], building it from [baseId].
 * Each subclass is marked @Parcelize, which writes it to a parcel.
 */
abstract class LocalPopup : IPopup, Parcelable {

    open val baseId: String
        get() = "$TRIGGER_LOCAL:${javaClass.simpleName}"

    override val id: String
        get() = baseId

    override fun getTrigger(): String = TRIGGER_LOCAL

    override fun toString(): String = id

    companion object {
        const val TRIGGER_LOCAL = "local"
    }
}
