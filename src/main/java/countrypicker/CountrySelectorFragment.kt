package countrypicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.callbacks2.DispatchFunction1
import com.quavenor.config.Config
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.country.CountrySearchViewModel
import com.quavenor.country.CountrySelectionFactory
import com.quavenor.country.CountrySelectionFactoryImpl
import countries.CountryViewModel
import io.reactivex.disposables.Disposable
import unnamed.CountryRepositoryProviderType

/**
 * The country selector screen: the app's countries ([CountryViewModel]) that it may show, one row each; the
 * country picked there goes to the listener set with [setListener].
 */
class CountrySelectorFragment : IQFragment() {
    private var listener: CountrySelectionListener? = null

    /** The rows of the countries, in the order of their names. */
    lateinit var list: LinearLayout
        private set

    private var loading: Disposable? = null

    fun setListener(listener: CountrySelectionListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val bundle = arguments ?: Bundle()
        val args = CountrySelectionFactory.Args(bundle.getString(CountrySelectionFactoryImpl.ARG_QUERY, ""),
            bundle.getBoolean(CountrySelectionFactoryImpl.ARG_SHOW_PHONE_CODE),
            bundle.getParcelable(CountrySelectionFactoryImpl.ARG_PROVIDER_TYPE) ?: CountryRepositoryProviderType.General, 0)
        // Only the countries that Args lets through (allowed, not restricted, supported), sorted by name: first-commit
        // DispatchFunction1 kind 3 with CountryOrQuoteFilter kind 1.
        val search = DispatchFunction1(3, CountrySearchViewModel(Config.getInstance(), emptySet()), args)
        @Suppress("UNCHECKED_CAST")
        loading = CountryViewModel().loadCountries().map { search.invoke(it.toList()) as List<Country> }
            .observeOn(RxSchedulers.main)
            .subscribe { countries -> countries.forEach(::addRow) }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    private fun addRow(country: Country) {
        val row = TextView(list.context)
        row.text = country.name
        row.setOnClickListener { selectCountry(country) }
        list.addView(row)
    }

    override fun onDestroyView() {
        loading?.dispose()
        super.onDestroyView()
    }

    /** Hands [country] to the listener and closes the selector. */
    fun selectCountry(country: Country?) {
        listener?.onCountrySelected(country)
        close()
    }
}
