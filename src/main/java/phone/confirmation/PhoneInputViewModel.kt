/*
 * Backs the phone input screen by turning the use case's hint, split phone/email flag, country and
 * enable streams into LiveData for the view. Tapping the country code opens the country selector
 * through the delegated CountryNavigation, and a non-null pick goes back to the use case with
 * selectCountry. Country values reach the view only while the split flag is on. ErrorMapper turns
 * failures into text. The activity lifecycle callbacks do nothing.
 */
package phone.confirmation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.CommonProvider
import app.lambda.LiveDataUtils
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.asLiveData
import com.quavenor.core.util.ContextLifecycleHandler
import com.quavenor.core.util.CountryResources
import com.quavenor.country.CountrySelectionFactory
import countrypicker.CountrySelectionListener
import unnamed.CountryRepositoryProviderType
import livedata.MutableLiveData2
import livedata.StateLiveData
import navigation.NavigationActionsSource
import phone.country.CountryNavigation
import phoneconfirmation2.PhoneInputUseCase
import result.OptionalResult
import uievents.ErrorMessage
import viewmodel.BaseViewModel

class PhoneInputViewModel(val useCase: PhoneInputUseCase,
                          val commonProvider: CommonProvider,
                          val navigation: CountryNavigation,
                          countryResources: CountryResources,
                          disposableUseCase: DisposableUseCaseDelegate)
    : BaseViewModel(),
        ContextLifecycleHandler<Activity>,
        NavigationActionsSource by navigation{

    val resultEvents = MutableLiveData2<OptionalResult>()

    val hintState = StateLiveData(useCase.hint)

    /**
     * With the split flag off, observers receive no country at all; with it on, they follow the
     * use case's country processor.
     */
    val countryLiveData: LiveData<Country> = if (useCase.isSplitPhoneEmailEnabled) useCase.countryProcessor.asLiveData() else LiveDataUtils.empty()
    /**
     * Starts as false, so the screen is not busy until something sets it.
     */
    val busyState = MutableLiveData(false)

    val splitPhoneEmailState = StateLiveData(useCase.isSplitPhoneEmailEnabled)

    /**
     * Starts with the country names from countryResources, read once when the view model is built.
     */
    val countryNameLiveData = LiveDataUtils.mutableOf(countryResources.countryNames())

    val continueEnabled = useCase.observeContinueEnabled().asLiveData()
    val inputEnabled = useCase.observeInputEnabled().asLiveData()

    /** Words a failed phone change for the user. */
    val errorMapper = ErrorMapper()

    /** Errors to show, each once. */
    val errorEvent = MutableLiveData2<ErrorMessage>()

    init {
        // Disposables
        disposableUseCase.addDisposable()
    }

    /**
     * All six lifecycle callbacks are empty, so no activity lifecycle event changes this view
     * model.
     */
    override fun onActivityCreated(activity: FragmentActivity) {}

    override fun onActivityStarted(activity: FragmentActivity) {}

    override fun onActivityResumed(activity: FragmentActivity) {}

    override fun onActivityPaused(activity: FragmentActivity) {}

    override fun onActivityStopped(activity: FragmentActivity) {}

    override fun onActivityDestroyed(activity: FragmentActivity) {}

    /**
     * The country code was tapped: the country selector opens, with phone codes, searching from
     * [country]'s name; the country picked there becomes the use case's country.
     */
    fun countryCodeClicked(country: Country?) {
        // A null country gives an empty search name; the true flag, the General provider type and
        // 668 go into the selector args unchanged.
        val args = CountrySelectionFactory.Args(country?.name ?: "", true, CountryRepositoryProviderType.General, 668)
        // The listener runs each time the selector reports a country, not only once.
        navigation.openCountrySelector(args, object : CountrySelectionListener {
            override fun onCountrySelected(country: Country?) {
                // A null pick is ignored, so the use case keeps the country it already has.
                if (country != null) useCase.selectCountry(country)
            }
        })
    }

    /** The error's own message, or the general error text when it has none. */
    class ErrorMapper {
        /**
         * Blank messages count as missing: a message of only spaces, for example, yields the
         * something_went_wrong string.
         */
        fun message(error: Throwable): String =
            error.message?.takeIf { it.isNotBlank() } ?: CoreServices.getString(R.string.something_went_wrong)
    }

}
