package com.quavenor.dialog.deals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.MultiFunctionAdapter
import app.portfolio.deals.ClosedDealsLoadCallback
import app.portfolio.deals.DealDetailsClickListener
import app.portfolio.deals.DealValueFormatter
import app.portfolio.deals.PositionViewHolder
import app.portfolio.deals.PositionsAdapter
import app.portfolio.deals.ViewHolderFactory
import bindings.ClosedPositionBinding
import com.quavenor.share_deal_api.ShareDealState
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.portfolio.provider.closed.SizedClosedPositionProvider
import io.reactivex.disposables.Disposable
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.position.Position
import java.util.Locale
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import bindings.ClosedDealsDialogBinding
import com.quavenor.core.data.model.InstrumentType

/**
 * The closed deals of one asset ([ARG_ASSET_ID]) or one position ([ARG_POSITION_ID]) of
 * [instrumentType]. The list, once loaded, is laid out by [app.portfolio.deals.ClosedDealsLoadCallback].
 */
class ClosedDealsDialog : DialogFragment() {

    var binding: ClosedDealsDialogBinding? = null

    /** Whether the deals list is longer than the dialog and scrolls. */
    var isListScrollable: Boolean = false
        private set

    val instrumentType: InstrumentType?
        get() = arguments?.getSerializable(ARG_INSTRUMENT_TYPE) as InstrumentType?

    /** What lays out the loaded deals ([createFactory]); null until they are loaded. */
    var factory: Factory? = null

    /** Lays out a list of closed deals in the dialog's views. */
    interface Factory {
        /** Shows the deals' total [pnl] in [title] and their [turnover] in [titleSuffix]; a loss shows as 0 when [noNegativePnl]. */
        fun bindTitle(title: TextView, titleSuffix: TextView, pnl: Double, turnover: Double, noNegativePnl: Boolean)

        fun createHeader(inflater: LayoutInflater, parent: ViewGroup): View

        fun createSubheader(inflater: LayoutInflater, parent: ViewGroup): View

        /** Adds the controls below the list to [container]; [onClose] closes the dialog. */
        fun addControls(inflater: LayoutInflater, container: ViewGroup, onClose: View.OnClickListener)

        fun createAdapter(): RecyclerView.Adapter<*>
    }

    /**
     * The deals' [positions] laid out plainly: the time they span as the header, their number as
     * the subheader, one row each ([PositionsAdapter]) and a button that closes the dialog. Amounts
     * are in the currency of the first deal.
     */
    open class DealsFactory(
        protected val context: Context,
        protected val positions: List<Position>,
        private val formatter: DealValueFormatter? = null,
    ) : Factory {

        private val currency: String = positions.firstOrNull()?.currency.orEmpty()

        private fun amount(value: Double): String = String.format(Locale.US, "%.2f %s", value, currency).trim()

        override fun bindTitle(title: TextView, titleSuffix: TextView, pnl: Double, turnover: Double, noNegativePnl: Boolean) {
            formatter?.let { return bindTitle(it, title, titleSuffix, pnl, turnover, noNegativePnl) }
            title.text = amount(if (noNegativePnl && pnl < 0) 0.0 else pnl)
            titleSuffix.text = amount(turnover)
        }

        /**
         * The title as the deals' own [formatter] shows it: amounts in the user's currency, the pnl
         * in the colour of its sign (a loss as 0 when [noNegativePnl]).
         */
        private fun bindTitle(formatter: DealValueFormatter, title: TextView, titleSuffix: TextView, pnl: Double, turnover: Double, noNegativePnl: Boolean) {
            val shown = if (noNegativePnl && pnl < 0) 0.0 else pnl
            title.text = formatter.formatAmount(shown)
            title.setTextColor(if (shown > 0) formatter.positiveColor else if (shown < 0) formatter.negativeColor else formatter.neutralColor)
            titleSuffix.text = formatter.formatAmount(turnover)
            titleSuffix.setTextColor(formatter.defaultColor)
        }

        override fun createHeader(inflater: LayoutInflater, parent: ViewGroup): View {
            val from = positions.minOfOrNull { it.openTime() } ?: 0L
            val to = positions.maxOfOrNull { it.closeTime() } ?: 0L
            return TextView(context).apply {
                text = PositionFormat.formatDate(from, true) + " - " + PositionFormat.formatDate(to, true)
            }
        }

        override fun createSubheader(inflater: LayoutInflater, parent: ViewGroup): View =
            TextView(context).apply { text = positions.size.toString() }

        override fun addControls(inflater: LayoutInflater, container: ViewGroup, onClose: View.OnClickListener) {
            container.addView(TextView(context).apply {
                setText(android.R.string.ok)
                setOnClickListener(onClose)
            })
        }

        override fun createAdapter(): RecyclerView.Adapter<*> = PositionsAdapter(positions, PositionFormat())
    }

    /** One row per deal, each made by the first-commit holder factory [rows] and filled by [bind]. */
    class HolderAdapter(
        private val positions: List<Position>,
        private val rows: ViewHolderFactory<RecyclerView.ViewHolder>,
        private val bind: (RecyclerView.ViewHolder, Position) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = positions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = rows.createViewHolder(parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder, positions[position])
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = ClosedDealsDialogBinding.inflate(inflater, container, false)
        binding = created
        // A tap on the dialog closes it and logs the close; the button below the list closes it without the event.
        created.root.setOnClickListener(DealDetailsClickListener(this))
        return created.root
    }

    /** The load of the deals, handed to [app.portfolio.deals.ClosedDealsLoadCallback] once done. */
    private var loading: Disposable? = null

    /**
     * Loads the account's closed deals ([SizedClosedPositionProvider], all of them) of the position
     * ([ARG_POSITION_ID]) or of the asset ([ARG_ASSET_ID]) of [instrumentType], and hands the list
     * (or the error) to [ClosedDealsLoadCallback], which lays it out or closes the dialog when empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val positionId = args.getString(ARG_POSITION_ID)
        val assetId = args.getInt(ARG_ASSET_ID, -1)
        val type = instrumentType
        loading?.dispose()
        loading = SizedClosedPositionProvider(0).loadPositions()
            .map { all ->
                all.filter { if (positionId != null) it.id == positionId else it.assetId == assetId && it.instrumentType == type }
            }
            .observeOn(RxSchedulers.main)
            .subscribe(MultiFunctionAdapter(ClosedDealsLoadCallback(this), 0))
    }

    override fun onDestroyView() {
        loading?.dispose()
        binding = null
        super.onDestroyView()
    }

    fun close() {
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "ClosedDealsDialog"

        /**
         * The factory that lays out [positions] in [dialog]: margin deals as CFD rows
         * ([CfdComponentFactory]), options as option rows ([OptionComponentFactory]), any other kind
         * plainly; null while the dialog has no instrument type. Sharing a deal is hidden (nothing in
         * the app offers it).
         */
        @JvmStatic
        fun createFactory(dialog: ClosedDealsDialog, context: Context, positions: List<Position>): Factory? {
            val type = dialog.instrumentType ?: return null
            return when {
                type.isMarginal() -> CfdComponentFactory(DealValueFormatter(context, PositionFormat().minorUnits), context, positions)
                type.isOption() -> OptionComponentFactory(
                    DealValueFormatter(context, PositionFormat().minorUnits), ShareDealState.Hidden, null, positions.firstOrNull(), context, positions)
                else -> DealsFactory(context, positions)
            }
        }

        /** Shows [position] in a deal row's [root]: the closed-position row of [PositionsAdapter], made once per row. */
        @JvmStatic
        fun bindDeal(root: ViewGroup, position: Position) {
            val row = root.getChildAt(0)?.tag as? PositionViewHolder
                ?: PositionViewHolder(ClosedPositionBinding.inflate(LayoutInflater.from(root.context), root, true)).also { it.binding.root.tag = it }
            PositionsAdapter(listOf(position), PositionFormat()).onBindViewHolder(row, 0)
        }
        const val ARG_INSTRUMENT_TYPE = "arg_instrument_type"
        const val ARG_ASSET_ID = "arg_asset_id"
        const val ARG_POSITION_ID = "arg_position_id"

        /** Shows the closed deals of asset [assetId] over [host]. */
        @JvmStatic
        fun show(host: Fragment, instrumentType: InstrumentType, assetId: Int) {
            val dialog = ClosedDealsDialog()
            dialog.arguments = Bundle().apply {
                putSerializable(ARG_INSTRUMENT_TYPE, instrumentType)
                putInt(ARG_ASSET_ID, assetId)
            }
            dialog.show(host.childFragmentManager, TAG)
        }

        /** Shows the closed deal of position [positionId]. */
        @JvmStatic
        fun show(fm: FragmentManager, instrumentType: InstrumentType, positionId: String) {
            val dialog = ClosedDealsDialog()
            dialog.arguments = Bundle().apply {
                putSerializable(ARG_INSTRUMENT_TYPE, instrumentType)
                putString(ARG_POSITION_ID, positionId)
            }
            dialog.show(fm, TAG)
        }

        /** Records whether [dialog]'s list scrolls. */
        @JvmStatic
        fun updateScrollState(dialog: ClosedDealsDialog, scrollable: Boolean) {
            dialog.isListScrollable = scrollable
        }

        /** Gives [target] the height of [source], or [height] plus [extra] until [source] is laid out. */
        @JvmStatic
        fun setSameHeight(source: View, target: View, height: Int, extra: Int) {
            val measured = if (source.height > 0) source.height else height + extra
            target.layoutParams = target.layoutParams?.also { it.height = measured }
                ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, measured)
        }
    }
}
