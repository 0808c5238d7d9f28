package com.quavenor.core.microservices.popupserver.response

import android.os.Parcel
import android.os.Parcelable

/**
 * A popup as the popup server sends it: its [format], its [anchor] (layout variant) and the
 * texts and values that fill it, by name.
 */
data class PopupResponse(
    val format: PopupFormat?,
    val anchor: PopupAnchor?,
    val params: Map<String, String> = emptyMap()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(format?.name)
        dest.writeString(anchor?.name)
        dest.writeInt(params.size)
        params.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopupResponse> {
            override fun createFromParcel(source: Parcel): PopupResponse {
                val format = source.readString()?.let { PopupFormat.valueOf(it) }
                val anchor = source.readString()?.let { PopupAnchor.valueOf(it) }
                val params = LinkedHashMap<String, String>()
                repeat(source.readInt()) { params[source.readString()!!] = source.readString()!! }
                return PopupResponse(format, anchor, params)
            }

            override fun newArray(size: Int): Array<PopupResponse?> = arrayOfNulls(size)
        }
    }
}
