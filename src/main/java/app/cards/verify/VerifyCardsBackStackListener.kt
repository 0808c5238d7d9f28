/*
 * Triggers a refresh request on the fragment's view model whenever a back-stack change leaves the
 * tagged card screen in front.
 */
package app.cards.verify

import androidx.fragment.app.FragmentManager
import app.lambda.findFragmentManager
import com.quavenor.bririlix.list.VerifyCardsFragment

class VerifyCardsBackStackListener(
    val fragment: VerifyCardsFragment
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // If there is no fragment manager or no tag, nothing happens.
        val fragmentManager = fragment.findFragmentManager() ?: return
        val saveTag = VerifyCardsFragment.TAG
        if (saveTag == null) {
            return
        }

        // Refresh when the stack is empty and a fragment with the tag exists, or when the topmost
        // entry's name equals the tag.
        if (fragmentManager.backStackEntryCount == 0 && fragmentManager.findFragmentByTag(saveTag) != null
            || fragmentManager.backStackEntryCount > 0 && saveTag == fragmentManager.getBackStackEntryAt(
                fragmentManager.backStackEntryCount - 1
            ).name
        ) {
            fragment.viewModel.refreshRequests.onNext(Unit)
        }

    }
}
