package com.quavenor.core.microservices.feed.response

import com.google.gson.annotations.SerializedName

/** A page of the news feed as the server sends it: its [items], any of which may be null. */
data class FeedListResponse(
    @SerializedName("items")
    val items: List<FeedItem?> = emptyList(),
)
