package com.quavenor.dialog.confirmsell

import android.os.Bundle
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ui.fragment.IQFragment

/**
 * Opens a [ConfirmSellDialog] over [fragment] (in the same container) for one position or order; a
 * confirmed sell goes to [answer] (the host's ConfirmSellHandler).
 */
class ConfirmSellDialogHelper(
    private val fragment: IQFragment,
    private val answer: ((ConfirmSellDialog.Type, List<String>) -> Any?)? = null
) {

    /** Shows the dialog for the deal [id] of [assetId]; the dialog reads them from its arguments. */
    fun show(type: ConfirmSellDialog.Type, id: String, instrumentType: InstrumentType, assetId: Int) =
        show(type, id, instrumentType, assetId, "")

    /** Shows the dialog for the deal [id] on the asset named [assetName]. */
    fun show(type: ConfirmSellDialog.Type, id: String, instrumentType: InstrumentType, assetId: Int, assetName: String) {
        val dialog = ConfirmSellDialog()
        dialog.answer = answer
        dialog.arguments = Bundle().apply {
            putString(ARG_TYPE, type.name)
            putString(ARG_ID, id)
            putParcelable(ARG_INSTRUMENT_TYPE, instrumentType)
            putInt(ARG_ASSET_ID, assetId)
            putString(ARG_ASSET_NAME, assetName)
        }
        fragment.parentFragmentManager.beginTransaction()
            .add(fragment.id, dialog, TAG)
            .commitAllowingStateLoss()
    }

    companion object {
        const val TAG = "ConfirmSellDialog"
        const val ARG_TYPE = "type"
        const val ARG_ID = "id"
        const val ARG_INSTRUMENT_TYPE = "instrument_type"
        const val ARG_ASSET_ID = "asset_id"
        const val ARG_ASSET_NAME = "asset_name"
    }
}
