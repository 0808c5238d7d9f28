package com.quavenor.deposit.complete

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.chat.notifications.SupportChatRouter
import app.deposit.complete.CompletePaymentViewStubListener
import app.deposit.databinding.CompletePaymentDetailsBinding
import app.ui.callbacks2.PathHolder
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit.R
import io.reactivex.disposables.Disposable
import java.math.BigDecimal

/**
 * The result screen of a deposit: an animation, the status and amount of the payment, the balance,
 * and a button back to trading. Its arguments come from [createNavigatorEntry].
 */
class CompletePaymentDarkFragment : IQFragment(R.layout.fragment_complete_payment_dark) {

    companion object {
        @JvmField
        val TAG: String = CompletePaymentDarkFragment::class.java.name

        const val ARG_TAG = "ARG_TAG"
        const val ARG_CURRENCY_NAME = "ARG_CURRENCY_NAME"
        const val ARG_PAY_AMOUNT = "ARG_PAY_AMOUNT"
        const val ARG_IS_GOOGLE_PAY = "ARG_IS_GOOGLE_PAY"
        const val ARG_IS_CASHBOX = "ARG_IS_CASHBOX"

        /**
         * The screen for a payment of [amount] in [currencyName]; [tag] names the result (for
         * example "error_deposit"). [isGooglePay] is stored only when known; [isCashbox] tells
         * whether the method pays through the cashbox flow.
         */
        @JvmStatic
        fun createNavigatorEntry(
            tag: String,
            currencyName: String,
            amount: BigDecimal,
            isGooglePay: Boolean?,
            isCashbox: Boolean,
        ): NavigatorEntry {
            val args = Bundle().apply {
                putString(ARG_TAG, tag)
                putString(ARG_CURRENCY_NAME, currencyName)
                putSerializable(ARG_PAY_AMOUNT, amount)
                if (isGooglePay != null) putBoolean(ARG_IS_GOOGLE_PAY, isGooglePay)
                putBoolean(ARG_IS_CASHBOX, isCashbox)
            }
            return NavigatorEntry.from(CompletePaymentDarkFragment::class.java, args, TAG)
        }
    }

    lateinit var binding: FragmentCompletePaymentDarkBinding

    /** The payment details, once their stub is inflated. */
    @JvmField
    var detailsBinding: CompletePaymentDetailsBinding? = null

    /** The restriction warning, once its stub is inflated. */
    var restrictionBinding: CompletePaymentRestrictionBinding? = null

    /** The loading of the result animation, while it runs. */
    var loadingTask: Disposable? = null

    /** The amount paid, from the arguments. */
    val amount = MutableLiveData<BigDecimal>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCompletePaymentDarkBinding.bind(view)
        amount.value = arguments?.getSerializable(ARG_PAY_AMOUNT) as BigDecimal?
        binding.detailsStub.setOnInflateListener(CompletePaymentViewStubListener(this))
        binding.restrictionWarningStub.setOnInflateListener { _, inflated ->
            restrictionBinding = CompletePaymentRestrictionBinding.bind(inflated)
        }
        binding.startTradingButton.setOnClickListener { onButtonClicked() }
        binding.back.setOnClickListener { closeScreen() }
    }

    override fun onDestroyView() {
        loadingTask?.dispose()
        loadingTask = null
        super.onDestroyView()
    }

    /** Plays the Lottie animation at [animation]'s asset path. */
    fun showAnimation(animation: PathHolder) {
        binding.animationView.setAnimation(animation.path)
        binding.animationView.playAnimation()
    }

    /** The button back to trading closes the screen. */
    fun onButtonClicked() = closeScreen()

    /**
     * Shows [button] as the help [category] offered for a failed payment; a tap opens the support
     * chat. Without a category the button is hidden.
     */
    fun bindButton(button: TextView, category: String?) {
        if (category == null) {
            button.visibility = View.GONE
            return
        }
        button.text = category
        button.visibility = View.VISIBLE
        button.setOnClickListener { SupportChatRouter().openSupport(this) }
    }

    fun closeScreen() = close()
}
