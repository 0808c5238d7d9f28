package com.quavenor.zenmerio.constructor

import android.view.View

/** A click on a row of the select picker: hands the row's value to the row's onClick. */
class OnSelectItemClickListener(
    private val holder: InputSelectBottomSheet.InputSelectItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val value: String = holder.boundItem ?: return
        holder.onClick(value)
    }
}
