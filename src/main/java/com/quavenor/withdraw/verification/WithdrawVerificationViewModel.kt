package com.quavenor.withdraw.verification

import androidx.lifecycle.MutableLiveData
import java.net.URLEncoder
import viewmodel.BaseViewModel

/**
 * The model of the card check of a payout: the payout it is for ([payoutId], null when unknown)
 * and the signed page the card's document is uploaded to ([uploadUrl]).
 */
class WithdrawVerificationViewModel : BaseViewModel() {

    var payoutId: Long? = null

    val uploadUrl = MutableLiveData<String>()

    /** Where the upload page's address is made: [Repository.urlSigner] signs it with the user's token. */
    val repository = Repository()

    class Repository {
        val urlSigner = UrlSigner()
    }

    /** Signs a page address with the user's access token, passed as its "token" query parameter. */
    class UrlSigner {
        fun sign(token: String, url: String): String {
            val separator = if (url.contains('?')) '&' else '?'
            return url + separator + "token=" + URLEncoder.encode(token, "UTF-8")
        }
    }

    companion object {
        const val TAG = "WithdrawVerificationViewModel"
    }
}
