package com.quavenor.withdraw.fields

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.factory.FragmentDataFunction
import app.withdraw.methods.ProcessingTimeFormatter
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.quavenor.R
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodLimitsV2
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.withdrawal.method.constructor.usecases.InputCollector
import com.quavenor.withdrawal.method.constructor.usecases.InputError
import form.InputField
import formatting.AmountFormat
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.withdraw.WithdrawNavigator
import com.quavenor.withdraw.complete.WithdrawCompleteFragment
import com.quavenor.withdraw.navigator.WithdrawNavigatorViewModel

/** The withdrawal screen with the fields of the chosen payout method. */
class WithdrawFieldsFragment : IQFragment() {

    /** The method and balance the form is built from; null until they are handed over. */
    var fieldsData: WithdrawFieldsData? = null

    private var viewBinding: WithdrawFieldsBinding? = null

    /** The form's views, from [onCreateView] to [onDestroyView]. */
    val binding: WithdrawFieldsBinding
        get() = checkNotNull(viewBinding) { "WithdrawFieldsFragment has no view" }

    /** Formats how long a payout takes, with this screen's resources. */
    internal val processingTimeFormatter: ProcessingTimeFormatter by lazy {
        FragmentDataFunction(this, 2).invoke() as ProcessingTimeFormatter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WithdrawFieldsBinding.inflate(inflater, container, false).also { viewBinding = it }.root

    /** The form's inputs, one per field of the method (and the amount), each tagged with its field's name. */
    val inputs = mutableListOf<EditText>()

    /** Sends the payout request of the form. */
    lateinit var submitButton: Button
        private set

    /**
     * Builds the form of the method picked in the withdrawal flow: an input per field of the
     * method, the amount when the method names none, and the button that asks for the payout;
     * a payout made opens [WithdrawCompleteFragment], a refused one goes to the flow's errors.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flow = WithdrawNavigator.from(this)
        val flowModel = ViewModelProvider(flow).get(WithdrawNavigatorViewModel::class.java)
        val selected = flowModel.selection.value ?: return
        val method = selected.method
        val data = WithdrawFieldsData(method, selected.userSettings, selected.balance, method.amountLimit?.amount ?: 0.0)
        fieldsData = data
        val names = method.fields.map { it.name }
        val fields = method.fields.map { it.name to (it.title ?: it.name) } +
            if ("amount" in names) emptyList() else listOf("amount" to getString(R.string.withdraw_amount))
        inputs.clear()
        for ((name, title) in fields) {
            inputs += EditText(view.context).apply { tag = name; hint = title }.also { binding.root.addView(it) }
        }
        submitButton = Button(view.context).apply { setText(R.string.confirm_text) }.also { binding.root.addView(it) }

        val model = ViewModelProvider(this).get(WithdrawFieldsViewModel::class.java)
        submitButton.setOnClickListener {
            // Each input is checked with its field's InputError and read with its InputCollector;
            // the payout is asked only when no input shows an error.
            val params = HashMap<Any, Any>()
            var valid = true
            for (input in inputs) {
                val name = input.tag as String
                val field = object : InputField {
                    override val name = name
                    override val value = input.text.toString()
                }
                val error = inputError(name, method, method.amountLimit?.let { PayoutCashboxMethodLimitsV2(it.min, it.amount) }, selected.balance)?.errorFor(field.value)
                input.error = error?.resolve(resources)
                if (error != null) valid = false
                else (if (name == "amount") InputCollector.amount() else InputCollector.text(name)).collect(field, params)
            }
            @Suppress("UNCHECKED_CAST")
            if (valid) model.requestPayout(data.method, params as HashMap<String, Any>)
        }
        val answered = model.payoutResult.value
        model.payoutResult.observe(viewLifecycleOwner) { result ->
            if (result === answered) return@observe
            if (result.success) {
                flow.getNavigator().navigate(NavigatorEntry.from(WithdrawCompleteFragment::class.java), false)
            } else {
                flowModel.errors.onError(result.error ?: IllegalStateException("The payout was not made"))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * The check of the input [name]: the amount must be given and, when the method has [limits] (the
     * cashbox's least, the most that the balance allows), be within them (written in the balance's
     * currency); another field must be given when the method requires it.
     */
    private fun inputError(name: String, method: CommonBaseWithdrawMethod, limits: PayoutCashboxMethodLimitsV2?, balance: BalanceData): InputError? {
        if (name != "amount") {
            return if (method.fields.any { it.name == name && it.isRequired }) InputError.emptyFieldError() else null
        }
        if (limits == null) return InputError.emptyFieldError()
        val format = AmountFormat(balance.currency.precision, balance.currency.mask)
        return InputError.all(InputError.amountEmptyError(limits, format), InputError.amountLimits(limits, format))
    }

    /** Lays the form out again after its rows were shown, hidden or changed. */
    fun refreshFields() {
        viewBinding?.root?.requestLayout()
    }

    companion object
}
