/*
 * Builds the trailing option screens' models anew on each request, by the class asked for. create
 * hands the education view model a fresh right panel use case, while educationViewModel is public
 * so a wrapper can pass in one it shares. The repository comes from the client component found
 * through the context, and the prefs provider reads the account on each get.
 */
package db

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cb.ChangesTransaction
import com.quavenor.core.CoreApp
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.CurrentUserPrefs
import com.quavenor.core.data.prefs.PrefsProvider
import com.quavenor.core.tabs.TabModelFacade
import com.quavenor.dialog.trailingoption.di.TrailingEducationNavigation
import com.quavenor.dialog.trailingoption.version2.TrailingNewEducationViewModel
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.trailing_options.data.TrailingOptionsAnalyticsImpl
import fb.EducationRightPanelUseCase
import navigation.LiveDataHolder
import phoneconfirmation.ComponentHolder

/**
 * Makes the trailing option screens' models over the app's client component in [context]: the
 * education right panel use case, and the education view model.
 */
class TrailingOptionViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // Matching uses equals on Class, so a subclass of a listed class falls to the error
        // branch.
        EducationRightPanelUseCase::class.java -> EducationRightPanelUseCase() as T
        // A new use case is made per call, not shared with the one made by the branch above.
        TrailingNewEducationViewModel::class.java -> educationViewModel(EducationRightPanelUseCase()) as T
        else -> throw IllegalArgumentException("Unknown view model class: ${modelClass.name}")
    }

    /** The education view model, closing the panel of [rightPanelUseCase]. */
    fun educationViewModel(rightPanelUseCase: EducationRightPanelUseCase): TrailingNewEducationViewModel {
        // Looked up once per view model, this repository also supplies the instrument manager
        // below, for the trailing instrument type.
        val instrumentRepository = ComponentHolder.get(context).instruments().instrumentRepository()
        return TrailingNewEducationViewModel(
            educationRightPanelUseCase = rightPanelUseCase,
            navigationUseCase = LiveDataHolder<ChangesTransaction>(TrailingEducationNavigation),
            instrumentRepository = instrumentRepository,
            instrumentManager = instrumentRepository.instrumentManagerProvider.get(InstrumentType.TRAILING_INSTRUMENT),
            portfolioManager = PortfolioProvider.CachedPortfolioProvider,
            tabInfoProvider = TabModelFacade.getInfoProvider(),
            prefsProvider = CurrentUserPrefsProvider,
            features = CoreServices.features(),
            analytics = TrailingOptionsAnalyticsImpl()
        )
    }

    /** The signed-in account's settings. */
    object CurrentUserPrefsProvider : PrefsProvider {
        /**
         * Built on each get from the current account, so after an account change the next read
         * carries the new userId and demo flag; nothing is cached.
         */
        override fun get(): CurrentUserPrefs = CoreApp.account().let { CurrentUserPrefs(it.userId, it.isDemo) }
    }
}
