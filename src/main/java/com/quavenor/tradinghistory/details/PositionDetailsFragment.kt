package com.quavenor.tradinghistory.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.callbacks4.ActionHandler
import app.callbacks8.ViewModelAction
import app.fragment.factory.FragmentArgumentLoader
import app.investdata.PositionInvestData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.position.Position
import com.quavenor.tradinghistory.TradingHistoryRouter
import config.FeaturesProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import portfolio.support.PortfolioStreamThunk

/**
 * The details of one position of the trading history; its position model is the argument "arg.position_model"
 * (FragmentArgumentLoader's last kind). The repository combines it with its asset and currency, and the invest use
 * case (ViewModelAction's last kind) writes its figures, one text each. When they can't be had, the click use case
 * logs it (ActionHandler's last kind) and its close command (PortfolioStreamThunk's last kind) closes the screen.
 */
class PositionDetailsFragment : IQFragment() {

    /** The position shown, as [navEntry] hands it over. */
    var position: Position? = null

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val position = position ?: FragmentArgumentLoader(this, 1).invoke() as Position
        val clicks = PositionDetailsClickUseCaseImpl(position, PositionDetailsClickUseCaseImpl.Navigation())
        @Suppress("UNCHECKED_CAST")
        clicks.navigation.commands.observe(viewLifecycleOwner, Observer { (it as (IQFragment) -> Unit).invoke(this) })
        val features = (requireContext().applicationContext as IQHorApplication).coreComponent.getFeatureStore() as FeaturesProvider
        val investData = PositionDetailsInvestDataUseCaseImpl(features)
        disposables.add(PositionDetailsRepositoryImpl().load(position)
            .map { ViewModelAction(investData, 15).invoke(it) as PositionInvestData }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                val screen = view as LinearLayout
                fun show(text: CharSequence, color: Int? = null) =
                    screen.addView(TextView(screen.context).apply { this.text = text; color?.let { setTextColor(it) } })
                show(data.investmentText); show(data.commissionFeeText); show(data.overnightFeeText)
                show(getString(data.expectedPriceLabel)); show(data.currentPriceText)
                show(data.pnlText, data.pnlColor); show(data.realizedPnlText); show(data.quantityText)
                show(data.commissionText); show(data.feeText); show(data.closePriceText); show(data.spentText)
                show(data.incomeText, data.incomeColor)
            }, {
                ActionHandler(clicks, 15).invoke(it)
                PortfolioStreamThunk(clicks, 3).invoke()
            }))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /** The screen of [position]'s details, tagged with the class name; its arguments keep the position for a recreated screen. */
        @JvmStatic
        fun navEntry(position: Position): NavigatorEntry =
            NavigatorEntry(PositionDetailsFragment::class.java.name, {
                PositionDetailsFragment().also {
                    it.position = position
                    it.arguments = Bundle().apply { putParcelable(TradingHistoryRouter.ARG_POSITION_MODEL, position as? android.os.Parcelable) }
                }
            })
    }
}
