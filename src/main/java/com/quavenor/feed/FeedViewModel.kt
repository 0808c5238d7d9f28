package com.quavenor.feed

import viewmodel.BaseViewModel

/** The view model of the feed list; the feed's callbacks read its companion before they run. */
class FeedViewModel : BaseViewModel() {

    companion object {
        const val TAG = "FeedViewModel"
    }
}
