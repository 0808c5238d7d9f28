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
    @SerializedName("priority")
    private val priority: FeedPriority? = null,
    @SerializedName("summary")
    private val summary: String? = null,
    /** When the item was published, in seconds. */
    @SerializedName("published_at")
    private val publishedAt: Long? = null,
    /** The user's own reaction to the item (such as "like"); null when the user has none. */
    @SerializedName("reaction")
    private val reaction: String? = null,
    @SerializedName("reaction_count")
    private val reactionCount: Int = 0,
    @SerializedName("original_preview_url")
    private val originalPreviewUrl: String? = null,
) : Parcelable {

    fun getId(): Long = id

    fun getContentType(): String? = contentType

    /** How urgent the news is; null for an ordinary item. */
    fun priority(): FeedPriority? = priority

    /** The short text shown under the title. */
    fun summary(): String? = summary

    /** When the item was published, in seconds; null when the server did not say. */
    fun publishedAt(): Long? = publishedAt

    /** The user's own reaction to the item; null when the user has none. */
    fun reaction(): String? = reaction

    /** How many reactions the item has. */
    fun reactionCount(): Int = reactionCount

    /** The address of the item's preview image, as the source gave it. */
    fun originalPreviewUrl(): String? = originalPreviewUrl

    /** Whether the item can be shown: it is of a known content type and has a title. */
    fun isContentValid(): Boolean =
        (contentType == "video" || contentType == "article" || contentType == "tweet") && !title.isNullOrEmpty()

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
        dest.writeString(priority?.name)
        dest.writeString(summary)
        dest.writeValue(publishedAt)
        dest.writeString(reaction)
        dest.writeInt(reactionCount)
        dest.writeString(originalPreviewUrl)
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
                val priority = source.readString()?.let { FeedPriority.valueOf(it) }
                val summary = source.readString()
                val publishedAt = source.readValue(Long::class.java.classLoader) as Long?
                val reaction = source.readString()
                val reactionCount = source.readInt()
                val originalPreviewUrl = source.readString()
                return FeedItem(id, contentType, title, url, button, priority, summary, publishedAt, reaction, reactionCount, originalPreviewUrl)
            }

            override fun newArray(size: Int): Array<FeedItem?> = arrayOfNulls(size)
        }
    }
}
