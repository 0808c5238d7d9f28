package info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import layout.InfoPanelBinding

/** A panel of texts about a deal: a label, a title with its subtitle, and a percent. */
class InfoPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The panel's views, inflated into it when it is made. */
    val binding: InfoPanelBinding = InfoPanelBinding.inflate(LayoutInflater.from(context), this, true)
}
