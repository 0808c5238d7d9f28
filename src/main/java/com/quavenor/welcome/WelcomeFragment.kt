package com.quavenor.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Host of the welcome screens (sign-up, login, password recovery), found by [TAG]: it shows the
 * screen on top of its [WelcomeViewModel], sign-up and login ([CombineScreen]) first.
 */
class WelcomeFragment : Fragment() {

    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            id = View.generateViewId()
            containerId = id
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = WelcomeViewModel.get(this)
        // Back returns to the flow's previous screen while there is one.
        val back = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                model.back()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, back)
        model.screen.observe(viewLifecycleOwner) {
            show(it)
            back.isEnabled = model.canGoBack()
        }
        if (model.screen.value == null) model.openScreen(CombineScreen(true))
    }

    /**
     * Puts the screen's fragment in the container. The fragment class is looked up by name, so a
     * screen whose fragment is not part of this build leaves the current one in place.
     */
    private fun show(screen: WelcomeScreen) {
        val className = screen.fragmentClassName ?: return
        val fragment = try {
            Class.forName(className).getDeclaredConstructor().newInstance() as Fragment
        } catch (e: ClassNotFoundException) {
            return
        }
        fragment.arguments = screen.arguments()
        childFragmentManager.beginTransaction()
            .replace(containerId, fragment, className)
            .commit()
    }

    companion object {
        const val TAG = "WelcomeFragment"
    }
}
