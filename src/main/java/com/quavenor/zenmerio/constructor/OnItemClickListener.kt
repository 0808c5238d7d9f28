package com.quavenor.zenmerio.constructor

import android.view.View
import inputs.HostOption

/** A click on a row of the host picker: hands the row's option to the row's onClick. */
class OnItemClickListener(
    private val holder: InputHostBottomSheet.InputHostItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val option: HostOption = holder.boundItem ?: return
        holder.onClick(option)
    }
}
