package com.quavenor.share_deal.usecase

import androidx.lifecycle.MutableLiveData
import sharing.ShareData

/**
 * The state of sharing a deal as a picture: whether the picture is being made, the failures of
 * saving it or of sharing it, and the data handed to the share sheet once it is ready. The steps
 * that post these values are the app's dispatch callbacks.
 */
class ShareDealSharingUseCaseImpl {

    /** True while the picture of the deal is being made. */
    val progress = MutableLiveData<Boolean>()

    /** Posted when the picture could not be saved. */
    val savingError = MutableLiveData<Unit>()

    /** Posted when there is nothing to share. */
    val shareError = MutableLiveData<Unit>()

    /** The picture and text to share. */
    val shareData = MutableLiveData<ShareData>()
}
