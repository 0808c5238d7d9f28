package com.quavenor.portfolio.currency_conversion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.account.ConversionRepository
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import config.FeaturesProvider
import phoneconfirmation.ComponentHolder

/**
 * The currency conversion details of an open position ([OpenPositionParams]): the quote it was opened at and the
 * latest rate of its asset's currency into the balance's, one under the other (first-commit [OpenPositionRateUseCaseImpl]
 * over [OpenRateUseCaseImpl], on the position's details streams). The first commit holds no view of the screen, so it
 * stays plain.
 */
class OpenPositionConversionFragment : IQFragment() {

    /** The open quote ([OpenPositionRateUseCaseImpl.getOpenRate]) and the latest rate, as they come. */
    lateinit var openRate: TextView
    lateinit var latestRate: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        openRate = TextView(inflater.context)
        latestRate = TextView(inflater.context)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(openRate)
            addView(latestRate)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val features = (requireContext().applicationContext as IQHorApplication).coreComponent.getFeatureStore() as FeaturesProvider
        val streams = OpenDetailsStreams(features, ComponentHolder.get(requireContext()).portfolio().portfolioManager())
        streams.positionUid = requireArguments().getParcelable<OpenPositionParams>(ARG_PARAMS)!!.positionUid
        val rates = OpenPositionRateUseCaseImpl(OpenRateUseCaseImpl(streams), streams, ConversionRepository)
        rates.getOpenRate().observe(viewLifecycleOwner) { openRate.text = it }
        rates.getLatestExchangeRate().observe(viewLifecycleOwner) { latestRate.text = it }
    }

    companion object {
        private const val ARG_PARAMS = "arg_params"

        /** The screen of the position that [params] names. */
        @JvmStatic
        fun navEntry(params: OpenPositionParams): NavigatorEntry =
            NavigatorEntry.from(OpenPositionConversionFragment::class.java, Bundle().apply { putParcelable(ARG_PARAMS, params) })
    }
}
