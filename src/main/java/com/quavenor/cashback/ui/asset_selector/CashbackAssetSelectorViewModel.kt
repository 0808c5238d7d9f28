package com.quavenor.cashback.ui.asset_selector

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The model of the cashback label on the asset selector. */
class CashbackAssetSelectorViewModel() : ViewModel() {

    /**
     * The model with the sources of the cashback graph: the app's [instruments] and [assets], the
     * user's [prefs], the app's [config], the [session] and the cashback [cashbackAnalytics].
     */
    constructor(
        instruments: instruments.InstrumentsRepository,
        prefs: com.quavenor.core.data.prefs.CrossLogoutUserPrefs,
        assets: assets.AssetsRepository,
        config: com.quavenor.config.Config,
        session: livedata.LiveDataHolder<*>,
        cashbackAnalytics: analytics.CashbackAnalytics,
    ) : this() {
        this.sources = Sources(instruments, prefs, assets, config, session, cashbackAnalytics)
    }

    /** The sources the model was made with; null when it was made without them. */
    class Sources(
        val instruments: instruments.InstrumentsRepository,
        val prefs: com.quavenor.core.data.prefs.CrossLogoutUserPrefs,
        val assets: assets.AssetsRepository,
        val config: com.quavenor.config.Config,
        val session: livedata.LiveDataHolder<*>,
        val cashbackAnalytics: analytics.CashbackAnalytics,
    )

    var sources: Sources? = null
        private set
    /** Whether cashback can be had on the assets shown, so the label shows. */
    val cashbackAvailable = MutableLiveData<Boolean>()

    /** Where the label's events are sent. */
    val analytics = com.quavenor.core.CoreServices.analytics()

    /** The account's restriction on cashback: while it is active, no cashback is offered. */
    val restrictions = Restrictions()

    /** Whether the account may not have cashback: a regulated account gets no bonuses, cashback among them. */
    class Restrictions {
        fun isActive(): Boolean = app.regulation.RegionRestrictions.isRestricted()
    }

    /** Whether the label's frame shows: while cashback is available and the label was not closed. */
    val rootVisibility = MutableLiveData<Boolean>()

    /** Whether the selector shows the label; the screen that holds the selector follows it. */
    val selectorVisibility = MutableLiveData<Boolean>()

    /** Whether the label's "verified" line shows. */
    val labelVerVisibility = MutableLiveData<Boolean>()

    /** How far, in pixels, the label's "verified" line is shifted. */
    val labelVerTranslation = MutableLiveData<Float>()

    /** The commands the label posts for its screen to run on itself. */
    class Events {
        val stream = MutableLiveData<(com.quavenor.core.ui.fragment.IQFragment) -> Unit>()
    }

    val events = Events()

    /** Closes the label: neither it nor its frame shows any more. */
    fun onCloseClicked() {
        rootVisibility.value = false
        selectorVisibility.value = false
    }

    /** A click on the label opens the cashback welcome popup over the screen. */
    fun onLabelClicked() {
        val router = cashbackrouter.CashbackRouterImpl()
        events.stream.value = router.showPopup(com.quavenor.popups_api.CashbackWelcomePopup)
    }

    companion object {
        const val TAG = "CashbackAssetSelectorViewModel"
    }
}
