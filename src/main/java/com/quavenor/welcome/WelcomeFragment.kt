package com.quavenor.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import clicks.SubmitClickListener
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcome.gdpr.PreRegistrationGdprWarningDialog
import com.quavenor.welcome.register.trial.TrialRegistrationFragment

/**
 * Host of the welcome screens (sign-up, login, password recovery), found by [TAG]: it shows the
 * screen on top of its [WelcomeViewModel], sign-up and login ([CombineScreen]) first.
 */
class WelcomeFragment : Fragment(), PreRegistrationGdprWarningDialog.Listener {

    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            if (containerId == View.NO_ID) {
                containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID }
                    ?: View.generateViewId()
            }
            id = containerId
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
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
        var firstEmission = true
        model.screen.observe(viewLifecycleOwner) {
            if (!firstEmission || childFragmentManager.findFragmentById(containerId) == null) show(it)
            firstEmission = false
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

    /** Shows the personal data warning over the sign-up form. */
    fun showGdprWarning() {
        childFragmentManager.beginTransaction().add(containerId, PreRegistrationGdprWarningDialog()).commit()
    }

    /** Opens the trial registration over the sign-up form; its close button goes back to the form. */
    fun showTrialRegistration() {
        val tag = TrialRegistrationFragment::class.java.name
        childFragmentManager.beginTransaction().add(containerId, TrialRegistrationFragment(), tag).addToBackStack(tag).commit()
    }

    /** The warning was accepted: the sign-up form sends its sign-up. */
    override fun onAccepted() {
        val form = childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as? WelcomeCombineFragment ?: return
        SubmitClickListener(form, 1).onDebouncedClick(form.getSubmitButton())
    }

    companion object {
        const val TAG = "WelcomeFragment"
        private const val KEY_CONTAINER_ID = "containerId"
    }
}
