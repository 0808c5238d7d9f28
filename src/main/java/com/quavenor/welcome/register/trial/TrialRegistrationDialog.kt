package com.quavenor.welcome.register.trial

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cardverification.CardVerificationResultMapper
import app.cardverification.DialogActionHandler
import app.cardverification.VerificationVisibilityHandler
import app.keyboard.CallbackAdapter
import com.quavenor.core.microservices.core.register.SocialTypeId
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AnimationUtils2
import com.quavenor.welcome.WelcomeStateViewModel
import com.quavenor.welcome.social.facebook.FacebookAuthViewModel
import com.quavenor.welcome.social.google.GoogleAuthViewModel
import socialauth.SocialButtons
import welcome.actions.ObserverLambda
import welcome.actions.TrialRegisterClickListener
import welcome.social.SocialAuthViewModel

/**
 * The dialog that turns a trial into a registered account: the user's e-mail and a password.
 * Its input is valid with an e-mail address and a password of [MIN_PASSWORD_LENGTH] characters.
 */
class TrialRegistrationDialog : IQFragment(), dialogs.BaseDialog {

    /** The dialog's views: the [registerContainer] holds the two fields. */
    class Binding(
        val root: View,
        val registerContainer: LinearLayout,
        val email: EditText,
        val password: EditText,
        val progress: ProgressBar,
    )

    lateinit var binding: Binding
        private set

    /** The Facebook sign-in ([SocialTypeId.FACEBOOK]); the dialog's own, made when it is created. */
    var firstResultHandler: SocialAuthViewModel? = null

    /** The Google sign-in ([SocialTypeId.GOOGLE]); the dialog's own, made when it is created. */
    var secondResultHandler: SocialAuthViewModel? = null

    companion object {
        const val MIN_PASSWORD_LENGTH = 6

        private val TAG = TrialRegistrationDialog::class.java.name

        /** Opens the dialog in the container [containerId]. */
        @JvmStatic
        fun show(fm: FragmentManager, containerId: Int) {
            fm.beginTransaction()
                .add(containerId, TrialRegistrationDialog(), TAG)
                .addToBackStack(TAG)
                .commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        val models = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val state = WelcomeStateViewModel.get(activity)
                return (if (modelClass == GoogleAuthViewModel::class.java) GoogleAuthViewModel(activity.application, state)
                else FacebookAuthViewModel(activity.application, state)) as T
            }
        })
        firstResultHandler = models[FacebookAuthViewModel::class.java]
        secondResultHandler = models[GoogleAuthViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val email = EditText(context).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS }
        val password = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val fields = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(email)
            addView(password)
        }
        val progress = ProgressBar(context).apply { visibility = View.GONE }
        val social = LinearLayout(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(fields)
            addView(progress)
            addView(social)
        }
        binding = Binding(root, fields, email, password, progress)
        // A tap with input not valid yet shakes the fields (first-commit TrialRegisterClickListener).
        root.setOnClickListener(TrialRegisterClickListener(this, AnimationUtils2.getShakeAmplitude(context)))
        // The networks the dialog signs in with: first-commit CallbackAdapter starts the one tapped.
        SocialButtons.setup(null, social, { CallbackAdapter(this, 1).onSocialTypeSelected(SocialTypeId.valueOf(it.uppercase())) },
            false, mapOf("networks" to listOf("facebook", "google")))
        return root
    }

    /** Each sign-in's progress and message show on the dialog (the first-commit observers made for it). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val first = firstResultHandler!!
        val second = secondResultHandler!!
        first.loading.observe(viewLifecycleOwner, Observer(VerificationVisibilityHandler(this, 1)))
        first.errorMessage.observe(viewLifecycleOwner, Observer(DialogActionHandler(this, 1)))
        second.loading.observe(viewLifecycleOwner) { CardVerificationResultMapper(this, 1)(it) }
        second.errorMessage.observe(viewLifecycleOwner, Observer(ObserverLambda(this, 0)))
    }

    fun isInputValid(): Boolean {
        val email = binding.email.text?.toString().orEmpty()
        val password = binding.password.text?.toString().orEmpty()
        return Patterns.EMAIL_ADDRESS.matcher(email).matches() && password.length >= MIN_PASSWORD_LENGTH
    }

    /** Whether a request runs: its progress shows. */
    override fun isBusy(): Boolean =
        this::binding.isInitialized && binding.progress.visibility == View.VISIBLE

    /** The same as [isInputValid]; false before the dialog's views exist. */
    override fun validate(): Boolean = this::binding.isInitialized && isInputValid()

    /** Opens the sign-in screen of [firstResultHandler]. */
    fun startFirstSocialAuth() {
        firstResultHandler?.showSocialScreen(this)
    }

    /** Opens the sign-in screen of [secondResultHandler]. */
    fun startSecondSocialAuth() {
        secondResultHandler?.showSocialScreen(this)
    }

    /** Every non-null sign-in gets every result, as on the registration screen. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        firstResultHandler?.handleActivityResult(requestCode, resultCode, data)
        secondResultHandler?.handleActivityResult(requestCode, resultCode, data)
    }

    /** While a request runs, the progress shows and the fields can't be edited. */
    fun showProgress(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
        binding.email.isEnabled = !show
        binding.password.isEnabled = !show
    }
}
