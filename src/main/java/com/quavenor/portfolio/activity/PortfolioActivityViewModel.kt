package com.quavenor.portfolio.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.CoreServices
import features.FeaturesProvider
import interactors.PortfolioInteractor
import viewmodel.BaseViewModel

/**
 * The portfolio screen's model: [commands] says once which portfolio the screen opens, true for
 * the horizontal one ("new-horizontal-portfolio" enabled) and false for the list.
 */
class PortfolioActivityViewModel(features: FeaturesProvider = CoreServices.features()) : BaseViewModel() {

    val commands = MutableLiveData<Boolean>()

    /** The portfolio's sources, when the model was made with them (by the screen's factory). */
    var interactor: PortfolioInteractor? = null
        private set

    /** The model with the portfolio's sources; which portfolio opens is read from the app's features. */
    constructor(interactor: PortfolioInteractor) : this() {
        this.interactor = interactor
    }

    init {
        // Only the first value counts: the screen adds its portfolio once.
        addDisposable(
            features.observeEnabled("new-horizontal-portfolio")
                .firstOrError()
                .subscribe({ commands.postValue(it) }, { commands.postValue(false) })
        )
    }

    companion object {
        /** The model of [activity]'s portfolio screen, made on first use by the screen's factory over the app's component. */
        @JvmStatic
        fun get(activity: FragmentActivity): PortfolioActivityViewModel {
            val app = activity.application as com.quavenor.hor.app.IQHorApplication
            val factory = ViewModelFactory((app.coreComponent as components.CoreComponent2Impl).build() as phoneconfirmation.AppComponent2)
            return ViewModelProvider(activity, factory).get(PortfolioActivityViewModel::class.java)
        }
    }
}
