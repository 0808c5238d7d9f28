package com.quavenor.share_deal.usecase

import androidx.lifecycle.MutableLiveData
import auth.AuthManager
import com.quavenor.core.data.model.Sign
import sharing.ShareData

/**
 * The state of sharing a deal as a picture: whether the picture is being made, the failures of
 * saving it or of sharing it, and the data handed to the share sheet once it is ready. The steps
 * that post these values are the app's dispatch callbacks.
 */
class ShareDealSharingUseCaseImpl(
    /** The deal being shared. */
    val deal: SharedDeal,
    /** Makes the link that the shared text carries, for the user who shares. */
    val linkBuilder: ShareLinkBuilder,
    /** Who shares: by default the signed-in user. */
    val authManager: UserSource = UserSource { AuthManager.currentAccount().userId },
) {

    /** The deal as sharing needs it: the sign of its profit picks the text. */
    fun interface SharedDeal {
        fun pnlSign(): Sign
    }

    /** The id of the user who shares. */
    fun interface UserSource {
        fun getUserId(): Long
    }

    /** The link of a shared deal, carrying the id of the user who shares it. */
    fun interface ShareLinkBuilder {
        fun build(userId: Long): String
    }

    /** True while the picture of the deal is being made. */
    val progress = MutableLiveData<Boolean>()

    /** Posted when the picture could not be saved. */
    val savingError = MutableLiveData<Unit>()

    /** Posted when there is nothing to share. */
    val shareError = MutableLiveData<Unit>()

    /** The picture and text to share. */
    val shareData = MutableLiveData<ShareData>()
}
