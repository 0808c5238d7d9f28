package com.quavenor.multi_balance.trade_room

import androidx.lifecycle.LiveData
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

    /**
     * Navigation events come straight from the shared router holder.
     */
    override fun getNavigationEvents(): LiveData<(IQFragment) -> Unit> =
        navigation.data
}
