package com.quavenor.dialogs.custodial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * The custodial fee screen of one position ([input]), whose model ([CustodialFeeViewModel]) loads the position's fee
 * rows. The first commit holds no view of the screen, so it stays plain.
 */
class CustodialFeeFragment : IQFragment() {

    /** The position whose fees are shown, from the arguments of [navEntry]. */
    val input: CustodialFeeInput
        get() = with(requireArguments()) {
            CustodialFeeInput(getInt(ARG_ASSET_ID), InstrumentType.valueOf(getString(ARG_TYPE)!!), getDouble(ARG_QUANTITY),
                getLong(ARG_POSITION_ID), getLong(ARG_OPEN_TIME))
        }

    val viewModel: CustodialFeeViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CustodialFeeViewModel(input) as T
        })[CustodialFeeViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    companion object {
        private const val ARG_ASSET_ID = "arg_asset_id"
        private const val ARG_TYPE = "arg_instrument_type"
        private const val ARG_QUANTITY = "arg_quantity"
        private const val ARG_POSITION_ID = "arg_position_id"
        private const val ARG_OPEN_TIME = "arg_open_time"

        /** The screen of the position that [input] describes. */
        @JvmStatic
        fun navEntry(input: CustodialFeeInput): NavigatorEntry = NavigatorEntry.from(CustodialFeeFragment::class.java, Bundle().apply {
            putInt(ARG_ASSET_ID, input.assetId)
            putString(ARG_TYPE, input.instrumentType.name)
            putDouble(ARG_QUANTITY, input.quantity)
            putLong(ARG_POSITION_ID, input.positionId)
            putLong(ARG_OPEN_TIME, input.openTime)
        })
    }
}
