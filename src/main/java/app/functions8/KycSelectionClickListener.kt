/*
 * Handles three debounced click actions chosen by code. Code 0 opens the verification history
 * screen over a KYC document fragment. Code 1 handles a tap on a left menu group row. Any other
 * code validates and submits a taxpayer number from the TIN fragment. Each branch casts the shared
 * target to the type it expects.
 */
package app.functions8

import android.view.View
import app.callbacks.ViewModelSuccessHandler
import app.handlers.ViewModelErrorHandler
import app.kycanalytics.KycAnalyticsParams
import app.lambda.DebouncedClickListener
import app.lambda.FragmentExtensions
import app.menu.MenuItemOffsets
import app.menuevents.ScrollToItem
import com.quavenor.R
import com.quavenor.core.CoreProvider
import com.quavenor.core.rx.AppSchedulers
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.document.history.KycDocumentsHistoryFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.tin.KycTinFragment
import com.quavenor.menu.horizont.LeftMenuAnalytics
import com.quavenor.menu.horizont.viewholders.GroupViewHolder

class KycSelectionClickListener(
    private val target: Any,
    private val action: Int
) : DebouncedClickListener(0) {

    override fun onDebouncedClick(view: View) {
        when (action) {
            0 -> (target as KycDocumentFragment).run {
                val entry = KycDocumentsHistoryFragment.navEntry(verificationType)
                val transaction = KycNavigatorFragment.getOtherFragmentManager(this).beginTransaction()
                val containerId = KycNavigatorFragment.otherContainerId
                val historyFragment = entry.instantiate(FragmentExtensions.requireContext(this))
                val tag = entry.tag
                // Adding to the back stack under the entry tag lets the back action return from
                // the history screen to the document screen.
                transaction
                    .replace(containerId, historyFragment, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss()
                CoreProvider.analytics().sendEvent("kyc_uploading-history", KycAnalyticsParams.create(this))
            }
            1 -> (target as GroupViewHolder).run {
                val item = itemView()
                if (item != null) {
                    val viewModel = viewModel
                    LeftMenuAnalytics.trackItemClick(item)
                    // indexOf gives -1 for an item that is not in the list, and takeIf turns that
                    // into null, so no scroll is posted.
                    val index = viewModel.menuItems.indexOf(item).takeIf { it > -1 }
                    if (index != null && !item.isExpanded()) {
                        // The scroll target is the item's offset plus its index, so an offset of 2
                        // and an index of 5 give position 7. The scroll is posted only when the
                        // group is not expanded.
                        val position = MenuItemOffsets.offsetOf(item) + index
                        viewModel.scrollEvents.postValue(ScrollToItem(position))
                    }
                }
            }
            else -> (target as KycTinFragment).run {
                // Without a selected country the click does nothing.
                val country = country ?: return
                val tin = binding.tinInput.getEnteredTextWithMask()
                viewModel.run {
                    val regex = tinRegex
                    // A null tinRegex accepts any input. Otherwise the whole masked text must
                    // match the pattern, ignoring case, so the pattern [A-Z]{2}[0-9]{4} accepts
                    // "ab1234".
                    if (regex == null || Regex("(?i)^" + regex + "\$").matches(tin)) {
                        onSubmit.value = true
                        val countryId = country.id
                        add(
                            repository.saveTin(countryId, tin)
                                .subscribeOn(AppSchedulers.io)
                                .subscribe(
                                    ViewModelSuccessHandler(this, 10),
                                    ViewModelErrorHandler(this, 15)
                                )
                        )
                    } else {
                        val template = CoreProvider.getString(R.string.kyc_common_invalid)
                        val title = tinTitle
                        // Runs of whitespace are collapsed to one space, so a missing title does
                        // not leave a double space in the formatted message.
                        error.value = String.format(template, title ?: "")
                            .replace(Regex("\\s+"), " ")
                    }
                }
            }
        }
    }
}
