package com.quavenor.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import spinner.SpinnerItem

/** The view of one asset in [MultiAssetSpinner]'s list: it shows the item it is bound to. */
class AssetSpinnerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    /** The item shown; null until [bind] is called. */
    var item: SpinnerItem? = null
        private set

    /** Shows [item]. */
    fun bind(item: SpinnerItem) {
        this.item = item
        text = item.title
    }
}
