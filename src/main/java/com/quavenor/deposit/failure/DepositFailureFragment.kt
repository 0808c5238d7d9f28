package com.quavenor.deposit.failure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.callbacks5.RxDispatchCallbackThree
import app.callbacks5.RxDispatchCallbackTwo
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * The screen of the deposit flow that says a payment failed. Its try-again button posts the
 * command that reopens the payment screen ([RxDispatchCallbackTwo] kind 2), which the screen runs
 * on itself, as it runs each command its view model posts. Back posts the command that leaves the
 * failure, and the payment process under it, for the payment screen ([RxDispatchCallbackThree] kind 1).
 */
class DepositFailureFragment : IQFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            setText(R.string._try_again)
            setOnClickListener { getViewModel().commands.postCommand(RxDispatchCallbackTwo(2)) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().commands.liveData.observe(viewLifecycleOwner) { it(this) }
        // Back leaves the failure and the payment it ended for the payment screen (RxDispatchCallbackThree kind 1).
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = getViewModel().commands.postCommand(RxDispatchCallbackThree(1))
        })
    }

    /** The screen's view model, one per fragment. */
    fun getViewModel(): DepositFailureViewModel =
        ViewModelProvider(this).get(DepositFailureViewModel::class.java)

    companion object {
        @JvmField
        val TAG: String = DepositFailureFragment::class.java.name

        /** Opens the failure screen in the deposit flow. */
        @JvmStatic
        val navEntry: NavigatorEntry
            get() = NavigatorEntry.from(DepositFailureFragment::class.java, null, TAG)
    }
}
