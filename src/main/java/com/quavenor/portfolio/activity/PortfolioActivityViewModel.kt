package com.quavenor.portfolio.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.CoreServices
import features.FeaturesProvider
import viewmodel.BaseViewModel

/**
 * The portfolio screen's model: [commands] says once which portfolio the screen opens, true for
 * the horizontal one ("new-horizontal-portfolio" enabled) and false for the list.
 */
class PortfolioActivityViewModel(features: FeaturesProvider = CoreServices.features()) : BaseViewModel() {

    val commands = MutableLiveData<Boolean>()

    init {
        // Only the first value counts: the screen adds its portfolio once.
        addDisposable(
            features.observeEnabled("new-horizontal-portfolio")
                .firstOrError()
                .subscribe({ commands.postValue(it) }, { commands.postValue(false) })
        )
    }

    companion object {
        /** The model of [activity]'s portfolio screen, made on first use. */
        @JvmStatic
        fun get(activity: FragmentActivity): PortfolioActivityViewModel =
            ViewModelProvider(activity).get(PortfolioActivityViewModel::class.java)
    }
}
