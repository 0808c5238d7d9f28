package com.quavenor.feed

import viewmodel.BaseViewModel

/** The view model of [FeedWebFragment]; the page itself lives in the fragment's web view. */
class FeedWebViewModel : BaseViewModel() {

    companion object
}
