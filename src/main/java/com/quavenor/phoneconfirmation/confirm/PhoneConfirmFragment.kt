package com.quavenor.phoneconfirmation.confirm

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.util.SimpleTextWatcher
import com.quavenor.phoneconfirmation.KycPhoneAnalytics
import com.quavenor.phoneconfirmation.PhoneConfirmationMode
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import phoneconfirmation.PhoneConfirmationViewModel

/**
 * The phone confirmation screen: the user types the code sent to [phone]; the code goes to
 * [viewModel], and a confirmed code ends the phone flow with the phone as its result.
 * [viewModelFactory] is set by the screen's component before the view is made.
 */
class PhoneConfirmFragment : IQFragment() {

    companion object {
        private const val ARG_SHOW_TOOLBAR = "ARG_SHOW_TOOLBAR"
        private const val ARG_PHONE = "ARG_PHONE"
        private const val ARG_MODE = "ARG_MODE"
        private const val ARG_PHONE_ANALYTICS = "ARG_PHONE_ANALYTICS"

        private val TAG = PhoneConfirmFragment::class.java.name

        /** This companion, for the Java callers that read it as a static field. */
        @JvmField
        val companion: Companion = this

        fun navEntry(
            showToolbar: Boolean,
            phone: String?,
            mode: PhoneConfirmationMode,
            analytics: KycPhoneAnalytics?
        ): NavigatorEntry = NavigatorEntry.from(PhoneConfirmFragment::class.java, Bundle().apply {
            putBoolean(ARG_SHOW_TOOLBAR, showToolbar)
            putString(ARG_PHONE, phone)
            putSerializable(ARG_MODE, mode)
            putParcelable(ARG_PHONE_ANALYTICS, analytics)
        }, TAG)
    }

    val mode: PhoneConfirmationMode by lazy { requireArguments().getSerializable(ARG_MODE) as PhoneConfirmationMode }

    val phone: String by lazy { requireArguments().getString(ARG_PHONE).orEmpty() }

    private val analytics: KycPhoneAnalytics? by lazy {
        requireArguments().getParcelable<KycPhoneAnalytics>(ARG_PHONE_ANALYTICS)
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: PhoneConfirmationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PhoneConfirmationViewModel::class.java]
    }

    /** Whether the code analytics event was sent already: it is sent once per screen. */
    var codeEventSent = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditText(inflater.context).apply { inputType = InputType.TYPE_CLASS_NUMBER }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editor = view as EditText
        editor.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: android.text.Editable) {
                viewModel.submitCode(s.toString())
            }
        })
        viewModel.codeEvent.observe(viewLifecycleOwner) { code ->
            if (code != null) {
                PhoneNavigatorFragment.setResult(this, phone, true)
                PhoneNavigatorFragment.close(this)
            }
        }
        analytics?.onConfirmViewAttached(this, editor)
    }

    /** The "send again" tap: asks for a new code. */
    fun handleClick() {
        viewModel.requestCode()
    }
}
