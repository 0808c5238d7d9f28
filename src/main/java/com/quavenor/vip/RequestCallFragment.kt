package com.quavenor.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.handlers.VipDateClickListener
import app.zenmerio.ui.ListAndRequestObserver
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.DateFormatUtils
import com.quavenor.core.ui.navigation.NavigatorEntry
import ui.ClickTarget
import java.util.Date

/**
 * The screen on which the user books a call: with the VIP manager, or for the training session
 * [EXTRA_SESSION] when one is given. The user picks a day ([selectedDate]) and a time of day
 * ([selectedPeriod]); the chosen time goes to [viewModel].
 */
class RequestCallFragment : IQFragment(), ClickTarget {

    /** A time slot of a day that the call can be booked in; only its start's time of day counts. */
    class Period(val start: Date, val end: Date)

    val viewModel = VipManagerViewModel()

    /** The chosen time slot, or null while none is chosen. */
    var selectedPeriod: Period? = null

    /** The chosen day, in milliseconds since the epoch; today until another is chosen. */
    var selectedDate: Long = System.currentTimeMillis()

    /**
     * The call's time: a tap takes the chosen day and slot (now, while none is chosen) as the time of the call, shows it
     * and books the call; the server's answer is first-commit [ListAndRequestObserver] kind 1 (on success closes the screen).
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val callTime = TextView(inflater.context)
        callTime.setOnClickListener(VipDateClickListener(this, 1))
        viewModel.callTime.observe(viewLifecycleOwner) { callTime.text = DateFormatUtils.formatDate(it, false) }
        viewModel.requestState.observe(viewLifecycleOwner, ListAndRequestObserver(this, 1))
        return callTime
    }

    /** Whether the call is with the VIP manager rather than for a training session. */
    fun isVipManagerCall(): Boolean = !(arguments?.containsKey(EXTRA_SESSION) ?: false)

    /** Sets the time of the call ([VipManagerViewModel.toCallTime]) and books the call at it. */
    fun setCallTime(time: Long) {
        viewModel.callTime.value = time
        viewModel.requestCall(time)
    }

    /** Leaves the screen. */
    fun closeScreen() {
        close()
    }

    companion object {
        const val EXTRA_ANCHOR = "extra_anchor"
        const val EXTRA_POP_UP = "extra_pop_up"
        const val EXTRA_SESSION = "extra_session"

        /** The screen offered at [anchor]; [popUp] when it is opened as a popup. */
        @JvmStatic
        fun navEntry(anchor: String, popUp: Boolean): NavigatorEntry =
            NavigatorEntry.from(RequestCallFragment::class.java, Bundle().apply {
                putString(EXTRA_ANCHOR, anchor)
                putBoolean(EXTRA_POP_UP, popUp)
            })
    }
}
