package countrypicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import countries.CountryViewModel
import io.reactivex.disposables.Disposable

/**
 * The country selector screen: the app's countries ([CountryViewModel]), one row each; the country
 * picked there goes to the listener set with [setListener].
 */
class CountrySelectorFragment : IQFragment() {
    private var listener: CountrySelectionListener? = null

    /** The rows of the countries, in the order the country list gives them. */
    lateinit var list: LinearLayout
        private set

    private var loading: Disposable? = null

    fun setListener(listener: CountrySelectionListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        loading = CountryViewModel().loadCountries()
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
