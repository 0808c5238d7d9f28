package com.quavenor.multi_balance.trade_room

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import balances.BalanceHintSource
import availability.MultiBalanceAvailability
import com.quavenor.core.data.prefs.UserPrefsProvider
import com.quavenor.core.ui.fragment.IQFragment
import extensions.tagOf
import io.reactivex.rxkotlin.subscribeBy
import welmetia.WelmeTiaRouter
import navigation.LiveDataHolder
import navigation.NavigationActionsSource
import viewmodel.BaseViewModel

/**
 * View model of the Multi-Balance trade room.
 */
class WelmeTiaLanteRelViewModel(
    private val welmeTiaAvailable: MultiBalanceAvailability,
    private val userPrefsProvider: UserPrefsProvider,
    private val navigation: LiveDataHolder<WelmeTiaRouter>
) : BaseViewModel(), NavigationActionsSource {

    companion object {
        val TAG = tagOf(WelmeTiaLanteRelViewModel::class)
    }

    /**
     * Writes each availability emission into user prefs. Errors are dropped, and the subscription
     * ends when the view model is destroyed.
     */
    init {
        welmeTiaAvailable.invoke().subscribeBy(
            onError = {},
            onNext = { available ->
                userPrefsProvider.setWelmeTiaAvailable(available)
            }
        ).untilDestroy()
    }

    /** Gives the user's preferences, where the trade room keeps whether its hint was shown. */
    val prefsProvider: UserPrefsProvider
        get() = userPrefsProvider

    /** Posts the hints of the trade room's balance view, made by its [HintEmitter.source]. */
    val hintEmitter = HintEmitter(BalanceHintSource())

    /** Posts the hints that [source] makes to [hintData], where the trade room's view shows them. */
    class HintEmitter(val source: Any) {
        val hintData = MutableLiveData<Any?>()
    }

    /**
     * Navigation events come straight from the shared router holder.
     */
    override fun getNavigationEvents(): LiveData<(IQFragment) -> Unit> =
        navigation.data
}
