/*
 * Drives a one-click deposit screen whose only input is an optional billing-address form.
 * onViewCreated builds the binding and gets the view model; it then keeps the latest one-click
 * method from the selection stream and shows the form only when three flags agree. The form is
 * prefilled once from stored billing info and the country list. pendingOperation and isAutoSubmit
 * read that form only while it is visible, and they, like selectedPayMethod, must not be read
 * before onViewCreated has run and a one-click method has arrived.
 */
package com.quavenor.deposit.oneclick

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import billinginfo.BillingInfo
import bindings.ViewBindingDelegate
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.core.localizer
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.OneClick
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.ui.addTextValidator
import com.quavenor.core.ui.check
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit.DepositParams
import com.quavenor.deposit.databinding.FragmentDepositOneclickBinding
import io.reactivex.Flowable
import io.reactivex.functions.Function3
import paymethod.PayMethodFragment
import viewutils.visibleIf

@Suppress("unused")
public class DepositOneClickFragment : PayMethodFragment(2131624270) { // R.layout.fragment_deposit_oneclick
    companion object {
        val TAG: String = DepositOneClickFragment::class.java.name
        public fun createNavigatorEntry(): NavigatorEntry =
            NavigatorEntry.from(DepositOneClickFragment::class.java, null, TAG)
    }

    /**
     * Assigned in onViewCreated from views looked up one by one, so the getters below fail if read
     * before the view exists.
     */
    private var binding: FragmentDepositOneclickBinding by ViewBindingDelegate<FragmentDepositOneclickBinding>(0)

    private lateinit var viewModel: DepositOneClickViewModel

    /**
     * Set only by the cashbox item observer when the item is a OneClick; until then
     * selectedPayMethod and extraParams throw UninitializedPropertyAccessException.
     */
    private lateinit var oneClickPayMethod: OneClick
    override val selectedPayMethod: PayMethod
        get() = oneClickPayMethod

    override val pendingOperation: BillingInfo?
        get() = with(binding) {
            // Visibility of the container is the switch: a hidden form means no billing info is
            // sent at all.
            return if (cardBillingAddressContainer.visibility == View.VISIBLE) {
                BillingInfo(
                    country = viewModel.countries.value?.get(billingCountry.selectedItemPosition)?.countryName.orEmpty(),
                    city = billingCityEdit.text.toString(),
                    zip = billingPostalCodeEdit.text.toString(),
                    address = billingAddressEdit.text.toString(),
                    firstName = billingNameEdit.text.toString(),
                    lastName = billingSurnameEdit.text.toString()
                )
            } else {
                null
            }
        }

    override val extraParams: Map<String, Any>
        get() = oneClickPayMethod.params.orEmpty()

    override val isAutoSubmit: Boolean
        get() {
            // With the form hidden, no field is checked and no error is shown.
            if (binding.cardBillingAddressContainer.visibility != View.VISIBLE) {
                return false
            }
            return with(binding) {
                // every field is checked before the results are combined
                val cityResult = billingCity.check(
                    localizer().getString("front.enter_your_valid_city", false)
                ) { s -> s.isNotEmpty() }
                val postalCodeResult = billingPostalCode.check(
                    localizer().getString("front.enter_your_valid_postal_code", false)
                ) { s -> s.isNotEmpty() }
                val addressResult = billingAddress.check(
                    localizer().getString("front.enter_your_valid_address", false)
                ) { s -> s.isNotEmpty() }
                val nameResult = billingName.check(
                    localizer().getString("front.front.enter.your.real.name", false)
                ) { s -> s.isNotEmpty() }
                val surnameResult = billingSurname.check(
                    localizer().getString("front.enter.your.real.surname", false)
                ) { s -> s.isNotEmpty() }
                // True as soon as any one of the five check results is true.
                cityResult || postalCodeResult || addressResult || nameResult || surnameResult
            }
        }

    override val isProcessing: Boolean
        get() = false

    override val disabledMethodIds: Set<String>
        get() = emptySet()

    override fun setProcessing(isProcessing: Boolean) {
    }

    /**
     * Returns false for every params value passed in.
     */
    override fun isDepositAllowed(depositParams: DepositParams): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // looks up a view of the layout, failing on the first one that is missing
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup stops at the first missing view with its resource name; the binding is built
        // only once all thirteen are found.
        val billingAddress = requireChild<TextInputLayout>(2131427672)
        val billingAddressEdit = requireChild<TextInputEditText>(2131427673)
        val billingAddressTitle = requireChild<TextView>(2131427674)
        val billingCity = requireChild<TextInputLayout>(2131427675)
        val billingCityEdit = requireChild<TextInputEditText>(2131427676)
        val billingCountry = requireChild<Spinner>(2131427677)
        val billingName = requireChild<TextInputLayout>(2131427678)
        val billingNameEdit = requireChild<TextInputEditText>(2131427679)
        val billingPostalCode = requireChild<TextInputLayout>(2131427680)
        val billingPostalCodeEdit = requireChild<TextInputEditText>(2131427681)
        val billingSurname = requireChild<TextInputLayout>(2131427682)
        val billingSurnameEdit = requireChild<TextInputEditText>(2131427683)
        val cardBillingAddressContainer = requireChild<ConstraintLayout>(2131427983)
        // The root view is cast to FrameLayout, so a layout with another root type throws here.
        binding = FragmentDepositOneclickBinding(
            view as FrameLayout,
            billingAddress,
            billingAddressEdit,
            billingAddressTitle,
            billingCity,
            billingCityEdit,
            billingCountry,
            billingName,
            billingNameEdit,
            billingPostalCode,
            billingPostalCodeEdit,
            billingSurname,
            billingSurnameEdit,
            cardBillingAddressContainer
        )

        // Obtained here, so countries and the billing streams are usable only after this point.
        viewModel = DepositOneClickViewModel.get(this)
        // Items that are not OneClick are ignored and leave the previous method in place.
        viewModel.selectionViewModel.cashboxItemLiveData().observe(viewLifecycleOwner, Observer<CashboxItem> { pm ->
            when (pm) {
                is OneClick -> oneClickPayMethod = pm
            }
        })

        // The background is chosen once at setup and is not reverted later.
        if (viewModel.withContainerBackground) {
            binding.cardBillingAddressContainer.setBackgroundResource(2131230936)
        }

        with(binding) {
            this.billingAddressTitle.text = localizer().getString("front.billing_address", false)
            this.billingPostalCode.hint = localizer().getString("front.postal", false)

            // combineLatest emits only after all three sources have emitted once, then on every
            // later change. For example, no saved billing info, a bank card and a required flag
            // give false, true and true, so the form is shown. Any other combination hides it. An
            // error maps to false, which hides the form and ends the stream.
            LiveDataReactiveStreams.fromPublisher(
                Flowable.combineLatest(
                    viewModel.doesExistUserBillingInfo(),
                    viewModel.isPaySystemBankCard(),
                    viewModel.hasBillingInfoRequired(),
                    Function3 { hasBillingInfo: Boolean, isBankCard: Boolean, isRequired: Boolean ->
                        Triple(hasBillingInfo, isBankCard, isRequired)
                    }
                )
                    .map { (hasBillingInfo, isBankCard, isRequired) -> !hasBillingInfo && isBankCard && isRequired }
                    .onErrorReturn { false }
            ).observe(viewLifecycleOwner, Observer<Boolean?> { isVisible ->
                if (isVisible != null) {
                    binding.cardBillingAddressContainer.visibleIf(isVisible)
                }
            })

            val billingInfoData = LiveDataReactiveStreams.fromPublisher(
                viewModel.billingInfo().onErrorReturn { BillingInfo("", "", "", "", "", "") }
            )
            val billingInfoOwner = viewLifecycleOwner
            // only the first billing info prefills the form
            billingInfoData.observe(billingInfoOwner, object : Observer<BillingInfo> {
                override fun onChanged(billingInfo: BillingInfo) {
                    // Removing the observer on the first value means later billing info updates
                    // never overwrite what the user typed.
                    billingInfoData.removeObservers(billingInfoOwner)
                    with(binding) {
                        val countries = viewModel.countries
                        val countriesOwner = viewLifecycleOwner
                        // The country list is observed just once too, so the spinner adapter is
                        // built a single time from the first list.
                        countries.observe(countriesOwner, object : Observer<List<Country>> {
                            override fun onChanged(list: List<Country>) {
                                countries.removeObservers(countriesOwner)
                                this@with.billingCountry.adapter = ArrayAdapter(
                                    requireContext(),
                                    android.R.layout.simple_spinner_dropdown_item,
                                    list.map { it.countryName.orEmpty() }
                                )
                                // The match is on the exact name. When no country matches, index
                                // is -1 and the spinner keeps its default selection.
                                val index = list.indexOfFirst { it.countryName == billingInfo.country }
                                if (index >= 0) {
                                    this@with.billingCountry.setSelection(index)
                                }
                            }
                        })

                        // Text fields are filled at once, while the country spinner waits for the
                        // country list to arrive.
                        this.billingCityEdit.setText(billingInfo.city)
                        this.billingPostalCodeEdit.setText(billingInfo.postalCode)
                        this.billingAddressEdit.setText(billingInfo.address)
                        this.billingNameEdit.setText(billingInfo.name)
                        this.billingSurnameEdit.setText(billingInfo.surname)
                    }
                }
            })

            // These validators give each field a localized error when it is empty, alongside the
            // one-off checks made in isAutoSubmit.
            this.billingCity.addTextValidator(
                localizer().getString("front.enter_your_valid_city", false)
            ) { it.isNotEmpty() }
            this.billingPostalCode.addTextValidator(
                localizer().getString("front.enter_your_valid_postal_code", false)
            ) { it.isNotEmpty() }
            this.billingAddress.addTextValidator(
                localizer().getString("front.enter_your_valid_address", false)
            ) { it.isNotEmpty() }
            this.billingName.addTextValidator(
                localizer().getString("front.front.enter.your.real.name", false)
            ) { it.isNotEmpty() }
            this.billingSurname.addTextValidator(
                localizer().getString("front.enter.your.real.surname", false)
            ) { it.isNotEmpty() }
        }
    }
}
