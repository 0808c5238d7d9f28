package com.quavenor.feed

import com.quavenor.core.microservices.feed.response.FeedButton
import com.quavenor.core.microservices.feed.response.FeedItem

/** Told what the user taps in a feed row. */
interface FeedListener {
    /** The row of [item] was tapped: its content opens. */
    fun onItemClick(item: FeedItem)

    /** The content block (text or media) of [item] was tapped. */
    fun onContentClick(item: FeedItem)

    /** The reaction button of [item] was tapped. */
    fun onReactionClick(item: FeedItem)

    /** The topic (the asset an item is about, its [button]) was tapped. */
    fun onTopicClick(button: FeedButton)
}
