package com.quavenor.core.microservices.feed.response

import com.google.gson.annotations.SerializedName

/** How urgent a feed item is: breaking news is shown with a longer description. */
enum class FeedPriority {
    @SerializedName("normal")
    NORMAL,

    @SerializedName("breaking_news")
    BREAKING_NEWS,
}
