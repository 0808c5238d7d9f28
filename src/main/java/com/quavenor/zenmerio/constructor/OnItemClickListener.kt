package com.quavenor.zenmerio.constructor

import android.view.View
import app.callbacks5.ChangeActionHandler
import inputs.HostOption

/**
 * A click on a row of the host picker: hands the row's option to the row's onClick, then the
 * settings take it as the input's host and the sheet closes (ChangeActionHandler 7).
 */
class OnItemClickListener(
    private val holder: InputHostBottomSheet.InputHostItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val option: HostOption = holder.boundItem ?: return
        val sheet = generateSequence(v) { it.parent as? View }.firstNotNullOf { it.tag as? InputHostBottomSheet }
        holder.onClick(option)
        ChangeActionHandler(sheet, 7).invoke(option)
    }
}
