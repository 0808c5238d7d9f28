package com.quavenor.deposit.dark.constructor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks4.SwitchedFunction
import app.di.providers.DependencyProvider
import app.emailconfirm.di.MappingFunction
import app.portfolio.order.SwitchedNavigationAction
import app.sybefen.verify.SwitchFunction1
import app.ui.callbacks2.DepositMethodFragment
import billing.BillingInfo
import com.quavenor.TooltipHelper
import com.quavenor.core.microservices.billing.response.deposit.CashboxItemExtensions
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.deposit.DepositParams
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.deposit.constructor.selector.SelectorItem
import com.quavenor.deposit.crypto.refund.RefundAddressFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import deposit.constructor.property.ConstructorViewModelProvider
import deposit.constructor.property.FragmentHolder
import deposit.constructor.property.PayPropertyBoolean
import deposit.constructor.property.PayPropertyBooleanHolder
import deposit.constructor.property.PayPropertyEdit
import deposit.constructor.property.PayPropertyEditHolder
import deposit.constructor.property.PayPropertyPhone
import deposit.constructor.property.PayPropertySelect
import deposit.constructor.property.PayPropertySelectHolder
import deposit.constructor.property.PropertyHolder
import deposit.constructor.property.PropertyViewHolder
import selectormenu.SelectorMenuItemDelegate
import ui.phonefield.PhoneFieldHolder
import v3.AppComponentFactory

/**
 * The deposit form built from the extra fields of [paymentMethod] (its
 * [PaymentMethod.getExtraParams]): one property holder per field. The perform screen hosts it in
 * its fields container for a chosen [PaymentMethod], and its pay button reads the method from it.
 */
class ConstructorDarkFragment : DepositMethodFragment(0) {

    /** The method the form is for; null until the deposit navigator sets it. */
    @JvmField
    var paymentMethod: PaymentMethod? = null

    val tooltipHelper = TooltipHelper(0)

    /** The property whose hint is shown in a tooltip now. */
    var infoHolder: PropertyViewHolder<*>? = null

    /**
     * Checks the value of [holder]: a required field must not be blank, and a text field must fit
     * its length limits and its pattern. With [showError] a wrong value shows the field's
     * validation message on its input. Returns whether the value is valid.
     */
    fun handleProperty(holder: PropertyHolder<*>, showError: Boolean): Boolean {
        val property = holder.property
        val value = holder.getValue()
        var valid = !(property.isRequired() && value.isBlank())
        if (property is PayPropertyBoolean && property.isRequired()) valid = value.toBoolean()
        if (valid && value.isNotEmpty() && property is PayPropertyEdit) {
            valid = (property.minLength == null || value.length >= property.minLength) &&
                (property.maxLength == null || value.length <= property.maxLength) &&
                (property.regexp.isNullOrEmpty() || Regex(property.regexp).matches(value))
        }
        if (showError && holder is PropertyViewHolder<*>) {
            holder.getEditText().error = if (valid) null else property.getValidationErrorMessage()
        } else if (showError && holder is PhoneFieldHolder) {
            holder.onValueChanged(if (valid) null else property.getValidationErrorMessage())
        } else if (showError) {
            (holder.getView() as? TextView)?.error = if (valid) null else property.getValidationErrorMessage()
        }
        return valid
    }

    private var processing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    /**
     * Lays out the fields of [paymentMethod]: the form's [com.quavenor.deposit.constructor.ConstructorViewModel]
     * ([ConstructorViewModelProvider], over the deposit graph's field factory) builds its properties,
     * and each text field gets its input ([PayPropertyEditHolder]), a phone field first-commit
     * [PhoneFieldHolder] (its phone code; a tap opens the method's phone verification,
     * [SwitchedNavigationAction] kind 1; its view carries it as tag, as the others'), a yes/no field its check box ([PayPropertyBooleanHolder]) and a
     * choice field its select menu opener ([PayPropertySelectHolder]).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val method = paymentMethod ?: return
        val graph = AppComponentFactory.get(requireContext()).depositComponent()
        val model = ConstructorViewModelProvider(FragmentHolder(this), DependencyProvider(graph, 3)).get()
        for (property in model.constructorPropertyHelper.buildProperties(method)) {
            val holder = when (property) {
                is PayPropertyEdit -> PayPropertyEditHolder(view as ViewGroup, property, this)
                is PayPropertyPhone -> PhoneFieldHolder(view as ViewGroup, property, SwitchedNavigationAction(1, this, property))
                    .also { it.getView().tag = it }
                is PayPropertyBoolean -> PayPropertyBooleanHolder(view as ViewGroup, property)
                is PayPropertySelect -> PayPropertySelectHolder(view as ViewGroup, property, this)
                else -> null
            }
            if (holder != null) (view as ViewGroup).addView(holder.getView())
        }
        // A form shown again (back from the select menu or the phone check) gets the values it had.
        keptValues?.let { kept -> holders.forEach { holder -> kept[holder.property.name]?.let { holder.setValue(it.toString()) } } }
        keptValues = null
        // The item chosen in the select menu goes to the field it belongs to (its key is the field's name).
        DepositNavigatorFragment.find(this).childFragmentManager.setFragmentResultListener(
            SelectorMenuItemDelegate.RESULT_KEY, viewLifecycleOwner
        ) { _, result ->
            val item = result.getParcelable<SelectorItem>(SelectorMenuItemDelegate.ARG_ITEM)
            if (item != null) holders.firstOrNull { it.property.name == item.key }?.setValue(item.value)
        }
    }

    /** The field values of the form while its view is away (under another screen of the deposit flow). */
    private var keptValues: Map<String, Any>? = null

    override fun onDestroyView() {
        keptValues = extraParams
        super.onDestroyView()
    }

    /** The holders of the form's fields, which their views carry as tag ([SwitchedFunction] kind 11). */
    private val holders: List<PropertyHolder<*>>
        get() {
            val form = view as? ViewGroup ?: return emptyList()
            return (0 until form.childCount).mapNotNull { SwitchedFunction(11).invoke(form.getChildAt(it)) as PropertyHolder<*>? }
        }

    override val selectedPayMethod: PayMethod?
        get() = paymentMethod

    /** The values of the form's fields, by field name ([MappingFunction] kind 6). */
    override val extraParams: Map<String, Any>
        get() = holders.associate { MappingFunction(6).invoke(it) as String to it.getValue() }

    /** The form asks for no billing address. */
    override val pendingOperation: BillingInfo?
        get() = null

    /**
     * The names of the fields whose values block the payment ([SwitchFunction1] kind 2, which shows
     * each one's validation message on its input).
     */
    override val disabledMethodIds: Set<String>
        get() = holders.filter { SwitchFunction1(this, 2).invoke(it) as Boolean }.map { MappingFunction(6).invoke(it) as String }.toSet()

    override val isAutoSubmit: Boolean
        get() = false

    override val isProcessing: Boolean
        get() = processing

    override fun setProcessing(processing: Boolean) {
        this.processing = processing
    }

    /**
     * Nothing else takes the deposit, but for a crypto method ([CashboxItemExtensions.needsConversion]):
     * it goes on at the refund address screen, showing the address of the flow's last payment.
     */
    override fun isDepositAllowed(params: DepositParams): Boolean {
        if (!CashboxItemExtensions.needsConversion(params.payMethod)) return false
        val previous = DepositPayViewModel.get(this).paymentStarts.value?.extraParams?.get("refund_address") as String?
        DepositNavigatorFragment.getNavigator(this).open(RefundAddressFragment.navEntry(params, previous))
        return true
    }
}
