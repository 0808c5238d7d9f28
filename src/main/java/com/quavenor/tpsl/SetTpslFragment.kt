package com.quavenor.tpsl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import app.lambda.FragmentUtils
import app.security.sessions.FragmentTaskSupplier
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.hor.CurrencyRepository
import databinding.SetTpslBinding
import io.reactivex.Flowable

/**
 * The screen that sets the stop loss and take profit of an open position or of a pending order.
 * Its arguments name the deal: [ARG_POSITION_ID] or [ARG_ORDER_ID].
 */
class SetTpslFragment : Fragment() {

    lateinit var binding: SetTpslBinding
        private set

    /** How long the screen's layout changes animate, in milliseconds. */
    val transitionDuration: Long
        get() = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

    /** The id of the position the screen edits; null when it edits an order. */
    val positionId: String? get() = arguments?.getString(ARG_POSITION_ID)

    /** The id of the pending order the screen edits; null when it edits a position. */
    val orderId: String? get() = arguments?.getString(ARG_ORDER_ID)

    /** Takes the screen away, as when there is nothing left for it to edit. */
    fun close() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    /** The open position the screen was opened for (its limit is edited); null when opened for an order. */
    private var position: Position? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The editor of the host starts from the position's own limit, as the portfolio's details do
        // (TpslArgsMapper); an opener without a position leaves the editor's args as it set them.
        position?.let { TpslViewModel.create(FragmentUtils.host(this)).args = argsOf(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SetTpslBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Feeds the editor from the deal's streams, or closes the screen when nothing gives it a deal.
        FragmentTaskSupplier(this, 2).invoke()
    }

    override fun onDestroy() {
        TpslViewModel.create(FragmentUtils.host(this)).disposables.clear()
        super.onDestroy()
    }

    /** The editor's args for the take profit of [position]: its limit when it has one. */
    private fun argsOf(position: Position): TpslViewModel.Args {
        val level = if (position.hasTakeProfit()) position.takeProfitValue() else null
        return TpslViewModel.Args(
            false,
            level != null,
            if (level != null) TPSLKind.PRICE else TPSLKind.PERCENT,
            level ?: 0.0,
            isMarginal = position.isMarginal(),
            precision = position.precision(),
            assetId = position.assetId,
            instrumentType = position.instrumentType,
            snapshotStream = Flowable.just(position.snapshot()),
            currencyStream = Flowable.just(CurrencyRepository.getCurrency(position.currencyCode) ?: Currency()),
            isOpen = position.isOpen(),
            isBuy = position.isBuy(),
            quantity = position.quantity(),
            positionId = position.id,
        )
    }

    companion object {
        const val TAG = "SetTpslFragment"
        const val ARG_POSITION_ID = "position_id"
        const val ARG_ORDER_ID = "order_id"

        /** A screen for [position], or for [order] when there is no position. */
        @JvmStatic
        fun newInstance(order: Order?, position: Position?): SetTpslFragment =
            SetTpslFragment().also { fragment ->
                fragment.position = position
                fragment.arguments = Bundle().apply {
                    position?.let { putString(ARG_POSITION_ID, it.id) }
                    order?.let { putString(ARG_ORDER_ID, it.id) }
                }
            }
    }
}
