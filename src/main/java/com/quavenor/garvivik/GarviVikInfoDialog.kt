package com.quavenor.garvivik

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.garvivik.MarginDialogClickListener
import app.garvivik.MarginDialogTouchListener
import app.garvivik.RightOffsetSupplier
import app.logging.EventLogger
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * The tip about margin trading shown beside the deal panel, for the instrument [ARG_INSTRUMENT];
 * [ARG_RIGHT_OFFSET] is how far from the right edge it points. A tap anywhere closes it.
 */
class GarviVikInfoDialog : DialogFragment() {

    /** How far from the right edge the tip stands ([ARG_RIGHT_OFFSET]; 0 when the opener gives none). */
    private val rightOffset by lazy(RightOffsetSupplier(this))

    /** The tip at [rightOffset] from the right edge: a tap on it closes it as its close button, a touch outside it closes it too. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tip = TextView(inflater.context)
        tip.setOnClickListener(MarginDialogClickListener(this, 0))
        return FrameLayout(inflater.context).apply {
            setOnTouchListener(MarginDialogTouchListener(this@GarviVikInfoDialog))
            addView(tip, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END)
                .apply { rightMargin = rightOffset as Int })
        }
    }

    /** Closes the tip. */
    fun close() {
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "GarviVikInfoDialog"
        const val ARG_INSTRUMENT = "ARG_INSTRUMENT"
        const val ARG_RIGHT_OFFSET = "ARG_RIGHT_OFFSET"

        /** The tip for the instrument named [instrumentName]. */
        @JvmStatic
        fun navEntry(instrumentName: String): NavigatorEntry =
            NavigatorEntry.from(GarviVikInfoDialog::class.java, Bundle().apply { putString(ARG_INSTRUMENT, instrumentName) }, TAG)

        /** The entry of the tip for the instrument that [instrument] stands for (as the popup carries it, an int). */
        fun navEntry(instrument: Int): NavigatorEntry =
            NavigatorEntry.from(GarviVikInfoDialog::class.java, Bundle().apply { putInt(ARG_INSTRUMENT, instrument) }, TAG)

        /** Sends an analytics event of the tip. */
        @JvmStatic
        fun trackEvent(type: String, name: String, params: Any?) = EventLogger.log(type, name, params)
    }
}
