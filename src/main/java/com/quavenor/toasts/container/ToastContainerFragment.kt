package com.quavenor.toasts.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.positiontoasts.PositionsToast
import app.toasts.Toast
import com.quavenor.core.rx.asLiveData
import com.quavenor.core.util.asCurrencyAmount
import com.quavenor.toasts.helper.ToastManager
import toast.TextToast
import toast.ToastActionRunnable
import toast.ToastPreDrawListener
import toast.ToastViewModel
import toast.ViewActionRunnable

/**
 * The frame the app's toasts are shown in ([ToastContainerBinding.toastContainer]), over a veil: the
 * toasts that the host's [ToastViewModel.toastsManager] is asked for, each over the one before.
 */
class ToastContainerFragment : Fragment() {

    lateinit var binding: ToastContainerBinding
        private set

    /** Takes the toasts and the veil off once the last toast's time is up. */
    private val hide = Runnable {
        ToastActionRunnable(this, 0).run()
        ViewActionRunnable(this, 0).run()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToastContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toasts = ViewModelProvider(requireParentFragment())[ToastViewModel::class.java].toastsManager as ToastManager
        toasts.observe().asLiveData().observe(viewLifecycleOwner) { show(it) }
    }

    /** Slides [toast] in over the toast shown before, which is pushed away ([ToastPreDrawListener]). */
    fun show(toast: Toast) {
        val container = binding.toastContainer
        val view = TextView(requireContext())
        when (toast) {
            is TextToast -> view.apply { text = "${toast.title}\n${toast.text}"; setTextColor(toast.color) }
            // The positions' asset with their summed profit in the balance's currency.
            is PositionsToast -> view.text = "${toast.asset?.name} ${
                toast.positions.sumOf { it.pnl() }.toBigDecimal().asCurrencyAmount(toast.currency)}"
        }
        val before = if (container.childCount > 0) container.getChildAt(container.childCount - 1) else null
        container.addView(view)
        view.viewTreeObserver.addOnPreDrawListener(ToastPreDrawListener(view, before, this, view, container))
        container.removeCallbacks(hide)
        container.postDelayed(hide, DURATION)
    }

    companion object {
        /** How long (ms) the toasts stay after the last one shows. */
        const val DURATION = 4000L
    }
}
