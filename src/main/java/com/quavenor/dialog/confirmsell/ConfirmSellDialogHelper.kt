package com.quavenor.dialog.confirmsell

import android.os.Bundle
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ui.fragment.IQFragment

/** Opens a [ConfirmSellDialog] over [fragment] for one position or order. */
class ConfirmSellDialogHelper(private val fragment: IQFragment) {

    /** Shows the dialog for the deal [id] of [assetId]; the dialog reads them from its arguments. */
    fun show(type: ConfirmSellDialog.Type, id: String, instrumentType: InstrumentType, assetId: Int) {
        val dialog = ConfirmSellDialog()
        dialog.arguments = Bundle().apply {
            putString(ARG_TYPE, type.name)
            putString(ARG_ID, id)
            putParcelable(ARG_INSTRUMENT_TYPE, instrumentType)
            putInt(ARG_ASSET_ID, assetId)
        }
        fragment.parentFragmentManager.beginTransaction()
            .add(dialog, TAG)
            .commitAllowingStateLoss()
    }

    companion object {
        const val TAG = "ConfirmSellDialog"
        const val ARG_TYPE = "type"
        const val ARG_ID = "id"
        const val ARG_INSTRUMENT_TYPE = "instrument_type"
        const val ARG_ASSET_ID = "asset_id"
    }
}
