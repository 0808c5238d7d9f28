package com.quavenor.cashback.ui.deposit.welcome

import android.text.Html
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cashback.LiveDataHolder
import app.cashback.welcome.WelcomeContent
import app.resources.StringResolver

/** The model of the welcome page of the cashback deposit flow. */
class CashbackDepositWelcomeViewModel : ViewModel() {

    /** The page's texts, set once the cashback offer is known. */
    val content = MutableLiveData<WelcomeContent>()

    /** The terms of the offer, as the server gives them. */
    val terms = CashbackTerms()

    /** Where the page's texts come from. */
    val texts = CashbackTexts()

    /** The welcome text as the server words it, its HTML markup shown as styled text. */
    val welcomeText = LiveDataHolder(
        MutableLiveData(),
        StringResolver { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT) },
    )

    companion object {
        const val TAG = "CashbackDepositWelcomeViewModel"
    }
}
