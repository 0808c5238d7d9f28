package app.dispatch4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.util.Optional
import com.quavenor.fragment.rightpanel.RightPanelViewModel
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelViewModel
import countries.CountryRepository
import io.reactivex.Single
import java.util.Collections
import java.util.WeakHashMap

/*
 * Members that these callbacks read of classes that don't declare them: each is kept per object
 * here, for as long as the object lives.
 */

private val selections: MutableMap<RightPanelViewModel, MutableLiveData<Any?>> = Collections.synchronizedMap(WeakHashMap())

/** The item picked in the panel; null when none is. */
val RightPanelViewModel.selection: LiveData<Any?>
    get() = selections.getOrPut(this) { MutableLiveData<Any?>() }

private val panelErrors: MutableMap<TrailingRightPanelViewModel, MutableLiveData<String>> = Collections.synchronizedMap(WeakHashMap())

/** The message of the panel's last error, for the panel to show. */
val TrailingRightPanelViewModel.panelError: LiveData<String>
    get() = panelErrors.getOrPut(this) { MutableLiveData<String>() }

/** Shows [message] as the panel's error ([panelError]), over the screen as the app's error notification. */
fun TrailingRightPanelViewModel.showError(message: String) {
    (panelError as MutableLiveData<String>).postValue(message)
    app.notifications.display.ErrorDisplayer.showError(app.notifications.ErrorNotification(0, message, null, false))
}

/** Reads the country the user is in from [source]. */
class CountryRequests(private val source: CountryRepository) {
    /** The user's country; asked of the server again when [useSocket], else as last known. */
    fun getSelectedCountry(useSocket: Boolean): Single<Optional<Country>> = source.getCurrentCountry(useSocket)
}

/** The requests of the country the user is in. */
val CountryRepository.countryRequests: CountryRequests
    get() = CountryRequests(this)

/** Keeps each country read as the one selected ([CountryRepository.countryBehavior]) and passes it on. */
val CountryRepository.countryMapper: io.reactivex.functions.Function<Optional<Country>, Optional<Country>>
    get() = io.reactivex.functions.Function { country ->
        countryBehavior.onNext(country)
        country
    }
