/*
 * Shows one promo code's title and description. The code's id comes from the screen's arguments
 * and is kept in the view model's args. It picks the first matching code out of the promo centre
 * repository's stream of code lists, and the texts are filled on the main thread. The search's
 * subscription ends with the view.
 */
package com.quavenor.promo_centre.ui.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.quavenor.R
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.promocode.data.requests.models.Promocode
import io.reactivex.disposables.Disposable
import v3.AppComponentFactory

/** Describes a promo code. */
class PromoCentreInfoDialog : IQFragment() {

    val viewModel: PromoCentreInfoViewModel by lazy { ViewModelProvider(this)[PromoCentreInfoViewModel::class.java] }

    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.promo_centre_info_dialog, container, false)

    /** Finds the promocode ("promocode", its id) among the promo centre's codes and shows its title and description. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the search starts, since its filter reads the id from here.
        viewModel.args = PromoCentreInfoViewModel.Args(requireArguments().getLong("promocode"))
        // Each list is flattened, and the first code with the id ends the search; while none
        // matches, the texts stay unset.
        loading = AppComponentFactory.create(requireContext()).getPromoCentreAppApi().promoCentreRepository().observePromocodes()
            .concatMapIterable { it }
            .filter { it.id == viewModel.args.promoId }
            .firstElement()
            .observeOn(RxSchedulers.main)
            .subscribe { promocode ->
                viewModel.promoSource = promocode
                view.findViewById<TextView>(R.id.promoInfoTitle).text = promocode.title
                view.findViewById<TextView>(R.id.promoInfoDescription).text = promocode.description
            }
    }

    override fun onDestroyView() {
        // Stops an unfinished search so it cannot write to the views of a destroyed view.
        loading?.dispose()
        super.onDestroyView()
    }

    companion object {
        fun navEntry(promocode: Promocode): NavigatorEntry {
            val args = Bundle().apply {
                // Must be the same key that onViewCreated reads.
                putLong("promocode", promocode.id)
            }
            return NavigatorEntry.from(PromoCentreInfoDialog::class.java, args)
        }
    }
}
