package com.quavenor.feed

/** The screen that shows a feed list (app.feed.adapter.FeedAdapter) and handles the taps in its rows. */
interface FeedHost : FeedListener
