/*
 * Routes a debounced click by action code to one of five handlers, casting the shared target to
 * the type each one expects. Code 0 starts another upload from a KYC document fragment and logs
 * it. Code 1 runs a plain lambda. Code 2 forwards a row click on a document list. Code 3 opens a
 * filtered country selector from the TIN fragment or goes back. Any other code navigates from the
 * deposit success screen.
 */
package app.functions8

import android.view.View
import app.deposit.DepositSuccessNavigation
import app.di.Components
import app.kycanalytics.KycAnalyticsParams
import app.lambda.DebouncedClickListener
import app.lambda.FragmentExtensions
import app.viewholders.MyDocumentViewHolder
import com.quavenor.core.CoreProvider
import com.quavenor.core.microservices.kyc.response.VerificationType
import com.quavenor.country.CountrySelector
import com.quavenor.deposit.dark.success.DepositSuccessViewModel
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.selection.SupportedDocProvider
import com.quavenor.kyc.tin.KycTinFragment
import unnamed.CountryRepositoryProviderType

class KycUploadClickListener(
    private val target: Any,
    private val action: Int,
) : DebouncedClickListener(0) {

    /**
     * Wraps a lambda with action code 1, so a click simply invokes it.
     */
    constructor(function: () -> Unit) : this(function, 1)

    override fun onDebouncedClick(view: View) {
        when (action) {
            0 -> {
                (target as KycDocumentFragment)
                    .run {
                        // screenName stays null when the upload screen opens directly, so
                        // screen_name_to_return is added only when another step is shown.
                        var screenName: String? = null
                        if (documentParams.provider == SupportedDocProvider.QUADCODE) {
                            screenName = KycDocsTypeFragment.screenName(verificationType)
                            KycNavigatorFragment.showStepFragment(this, KycDocsTypeFragment.navEntry(documentParams))
                        } else if (verificationType == VerificationType.POA) {
                            screenName = KycDocumentFragment.screenName(VerificationType.POA)
                            KycNavigatorFragment.showStepFragment(
                                this,
                                KycDocumentFragment.navigationEntryPoa(documentParams, null, true)
                            )
                        } else {
                            openDocumentUpload()
                        }
                        val analytics = CoreProvider.analytics()
                        val params = KycAnalyticsParams.create(this)
                        if (screenName != null) {
                            params.addProperty("screen_name_to_return", screenName)
                        }
                        analytics.sendEvent("kyc_upload-more", params)
                    }
            }
            // Code 1 comes from the secondary constructor, and in that case the target must be a
            // Function0.
            1 -> (target as Function0<*>).invoke()
            2 -> (target as MyDocumentViewHolder).run {
                itemView()?.let {
                    // Nothing happens if no item is bound to the holder.
                    viewModel.onItemClick(it)
                }
            }
            3 -> (target as KycTinFragment).run {
                // In onlyViewMode the country field opens a selector. Otherwise the click just
                // goes back.
                if (onlyViewMode) {
                    val start = countryBinding.countryInput.text.toString()
                    val countryIds = viewModel.inputCountries.map { it.countryId }
                    val factory = Components.get(FragmentExtensions.requireContext(this)).countrySelectionFactory()
                    // The selector starts from the text already in the country field and is
                    // limited to the countries in the view model's inputCountries. The fragment
                    // receives the selection as the listener set below.
                    val entry = factory.createEntry(
                        start,
                        true,
                        true,
                        false,
                        false,
                        false,
                        CountryRepositoryProviderType.TinFiltered(countryIds),
                        viewModel.selectedCountry,
                        null
                    )
                    val selector = entry.instantiate(FragmentExtensions.requireContext(this))
                    (selector as CountrySelector).setListener(this)
                    val transaction = KycNavigatorFragment.getOtherFragmentManager(this).beginTransaction()
                    val containerId = KycNavigatorFragment.otherContainerId
                    val tag = entry.tag
                    // Using add rather than replace keeps the TIN fragment in place beneath the
                    // selector, and the back stack entry lets the back action close the selector.
                    transaction
                        .add(containerId, selector, tag)
                        .addToBackStack(tag)
                        .commitAllowingStateLoss()
                } else {
                    back()
                }
            }
            else -> (target as DepositSuccessViewModel).run {
                val navigation = DepositSuccessNavigation(this, 11)
                router.navigate(navigation)
            }
        }
    }
}
