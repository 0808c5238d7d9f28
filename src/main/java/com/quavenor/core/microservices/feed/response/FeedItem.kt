package com.quavenor.core.microservices.feed.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.AssetType

/**
 * An item of the news feed: a "video", "article" or "tweet" ([getContentType]), its [title] and
 * [url], and the button to the asset it is about, if any.
 */
class FeedItem(
    @SerializedName("id")
    private val id: Long,
    @SerializedName("content_type")
    private val contentType: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("button")
    val button: FeedButton? = null,
) : Parcelable {

    fun getId(): Long = id

    fun getContentType(): String? = contentType

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(contentType)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeInt(if (button != null) 1 else 0)
        if (button != null) {
            dest.writeInt(button.getAssetId())
            dest.writeString(button.text)
            dest.writeString(button.assetType?.name)
        }
    }

    override fun equals(other: Any?): Boolean = other is FeedItem && other.id == id

    override fun hashCode(): Int = id.hashCode()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedItem> = object : Parcelable.Creator<FeedItem> {
            override fun createFromParcel(source: Parcel): FeedItem {
                val id = source.readLong()
                val contentType = source.readString()
                val title = source.readString()
                val url = source.readString()
                val button = if (source.readInt() == 1) {
                    FeedButton(source.readInt(), source.readString(), source.readString()?.let { AssetType.valueOf(it) })
                } else null
                return FeedItem(id, contentType, title, url, button)
            }

            override fun newArray(size: Int): Array<FeedItem?> = arrayOfNulls(size)
        }
    }
}
