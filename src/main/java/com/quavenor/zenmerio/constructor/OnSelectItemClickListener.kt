package com.quavenor.zenmerio.constructor

import android.view.View
import app.callbacks4.ActionFunction4

/**
 * A click on a row of the select picker: hands the row's value to the row's onClick, then the
 * settings take it as the input's value and the sheet closes (ActionFunction4 7).
 */
class OnSelectItemClickListener(
    private val holder: InputSelectBottomSheet.InputSelectItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val value: String = holder.boundItem ?: return
        val sheet = generateSequence(v) { it.parent as? View }.firstNotNullOf { it.tag as? InputSelectBottomSheet }
        holder.onClick(value)
        ActionFunction4(sheet, 7).invoke(value)
    }
}
