package com.quavenor.bririlix.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.cards.verify.VerifyCardsBackStackListener

/**
 * The list of the user's cards to verify. It is put on the back stack under [TAG]; while its view
 * is up, it asks its view model for fresh cards each time it comes back on top. The view model is
 * set by the screen's component before use, or made by the screen when it is opened without one.
 */
class VerifyCardsFragment : Fragment() {
    lateinit var viewModel: VerifyCardsViewModel

    private val backStackListener = VerifyCardsBackStackListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opened from a route without its component, the screen keeps its own model.
        if (!::viewModel.isInitialized) viewModel = androidx.lifecycle.ViewModelProvider(this)[VerifyCardsViewModel::class.java]
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onDestroyView() {
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    companion object {
        /** The tag (and back stack name) of this screen. */
        val TAG: String? = VerifyCardsFragment::class.simpleName
    }
}
