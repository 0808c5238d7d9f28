package com.quavenor.tpsl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import databinding.SetTpslBinding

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SetTpslBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        const val TAG = "SetTpslFragment"
        const val ARG_POSITION_ID = "position_id"
        const val ARG_ORDER_ID = "order_id"

        /** A screen for [position], or for [order] when there is no position. */
        @JvmStatic
        fun newInstance(order: Order?, position: Position?): SetTpslFragment =
            SetTpslFragment().apply {
                arguments = Bundle().apply {
                    position?.let { putString(ARG_POSITION_ID, it.id) }
                    order?.let { putString(ARG_ORDER_ID, it.id) }
                }
            }
    }
}
