/*
 * Holds an asset's id, name and relative image path, parsed from JSON by Gson and passed between
 * Android components through Parcelable. The full image URL is computed on each access from the
 * relative path, using CoreServices.
 */
package com.quavenor.core.microservices.configuration.response

import android.os.Parcel
import android.os.Parcelable
import com.quavenor.core.CoreServices
import com.google.gson.annotations.SerializedName as b_2

data class AssetInfo(
    @b_2("id")
    val id: Int = 0,

    @b_2("name")
    val name: String = "",

    @b_2("image")
    private val imagePartialUrl: String? = "") : Parcelable {

    /**
     * Resolved on every read rather than stored. A null path gives an empty string, while an empty
     * path is still passed to the resolver.
     */
    val imageUrl: String
        get() {
            if (imagePartialUrl == null) {
                return ""
            }
            return CoreServices.getUrlResolver().resolveImageUrl(imagePartialUrl)
        }

    override fun describeContents(): Int {
        // Zero because the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in the order id, name, image path, and createFromParcel must read
        // them back in exactly that order.
        dest.run {
            writeInt(id)
            writeString(name)
            writeString(imagePartialUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AssetInfo> {
            override fun createFromParcel(parcel: Parcel): AssetInfo {
                return AssetInfo(
                    id = parcel.readInt(),
                    name = parcel.readString()!!,
                    imagePartialUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AssetInfo?> {
                // Returns an array of nulls of the requested size, for the platform to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
