/*
 * Builds the identity document form in code: a vertical list of question rows above a submit
 * button, refilled each time the view model posts the document type's questions. Answers flow into
 * the view model as text is typed or an option is clicked, and submit sends them with the
 * signed-in account's country. The lazy properties chain in order: params feed navigation, and
 * navigation feeds the view model's sending use case. The flow's commands and the answer
 * selector's result are observed only while the view exists. Requests started here are held in one
 * container and cancelled when the view goes.
 */
package com.quavenor.kyc.document.dvs.form

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import app.analytics.Analytics
import app.callbacks4.DispatchFunction3
import app.kyc.docselection.DvsDocSelectionEntry
import app.layout.bindings.DvsFormBinding
import app.layout.bindings.RadioOptionBinding
import app.layout.bindings.RadioOptionItemBinding
import app.navigation.base.LiveDataHolder
import app.navigation.kyc.DateFieldFocusListener
import app.navigation.kyc.DispatchingLambda
import app.navigation.kyc.DvsAnalyticsEvents
import app.navigation.kyc.DvsAnalyticsTracker
import app.navigation.kyc.DvsKycFlowNavigation
import app.navigation.kyc.DvsNavigationActionsProvider
import app.navigation.kyc.KycFlowNavigation
import app.navigation.kyc.RadioOptionClickListener
import app.navigation.kyc.RadioOptionStyler
import app.ui.callbacks2.SwitchingCallback
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.configuration.ConfigurationRequests
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.SimpleTextWatcher
import com.quavenor.kyc.answer_selector.KycAnswerSelectorFragment
import com.quavenor.kyc.document.dvs.requests.DVSField
import com.quavenor.kyc.document.dvs.requests.DVSFormFieldsResponse
import com.quavenor.kyc.document.dvs.requests.DVSRadioOption
import com.quavenor.kyc.selection.KycSelectionViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import ui.dispatch.AnswerSelectorNavigatorImpl

/**
 * The identity document form (DVS), opened with its [DVSFormParams] under "PARAMS": the questions of the document
 * type picked ([viewModel]), each text or date one in a dvs_form row, each radio one in a radio_option row of
 * radio_option_item options, the state one opening the answer selector; submit sends the form. The KYC flow's
 * commands ([DvsKycFlowNavigation]: the answer selector, the failed verification) run on this screen.
 */
class DVSFormFragment : IQFragment() {

    /**
     * Read on first use, which may come through navigation or viewModel; the arguments must
     * already hold "PARAMS" or this throws.
     */
    val params: DVSFormParams by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<DVSFormParams>("PARAMS")
            ?: throw IllegalArgumentException("Required value 'PARAMS' was null")
    }

    /** The KYC flow's navigation of this form. */
    val navigation by lazy(LazyThreadSafetyMode.NONE) {
        // Created once per fragment instance; the sending use case posts its commands into this
        // same holder, so they reach the observer set up in onViewCreated.
        LiveDataHolder<KycFlowNavigation>(DvsKycFlowNavigation(AnswerSelectorNavigatorImpl(), DvsDocSelectionEntry, params))
    }

    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Held by the fragment object itself rather than a lifecycle store, so the view model and
        // its saved answers last only as long as this fragment instance.
        DVSFormViewModel(DVSSendingUseCaseImpl(DVSSendingUseCaseImpl.KycNavigation(navigation)))
    }

    val analytics: DvsAnalyticsEvents = DvsAnalyticsTracker(Analytics)

    /** The rows of the questions. */
    var fieldsView: LinearLayout? = null
        private set

    /** Sends the form. */
    var submitView: Button? = null
        private set

    /**
     * Holds the state loads and form sends so that leaving the view cancels them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Views are built in code; the list and button are kept so the fields can be filled and the
     * button enabled later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val fields = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val submit = Button(context)
        fieldsView = fields
        submitView = submit
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(fields)
            addView(submit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each posted command is a function run against this fragment, and only while its view is
        // alive.
        DvsNavigationActionsProvider(navigation).actions.observe(viewLifecycleOwner) { it(this) }
        // The answer selector posts its result to the parent's fragment manager under this key, so
        // the listener is registered there and dropped with the view.
        parentFragmentManager.setFragmentResultListener(KycAnswerSelectorFragment.RESULT_KEY, viewLifecycleOwner,
            SwitchingCallback(KycSelectionViewModel.get(this), 5))
        analytics.trackPageShown()
        viewModel.fields.observe(viewLifecycleOwner) { showFields(it) }
        // Disables submit while a send is running, so repeated taps are blocked until the loading
        // flag falls.
        viewModel.isLoading.observe(viewLifecycleOwner) { submitView?.isEnabled = !it }
        // With no document type, no questions are requested and the list stays empty.
        params.documentParams.documentType?.let { viewModel.setDocumentType(it.type) }
        submitView?.setOnClickListener {
            analytics.trackSubmitClick()
            // The returned disposable is kept so that leaving the view cancels a send still
            // running.
            disposables.add(viewModel.send(CoreServices.account().countryId.toString()))
        }
    }

    /** Shows a row for each of [fields]. */
    private fun showFields(fields: List<DVSFormFieldsResponse.Field>) {
        val list = fieldsView ?: return
        val inflater = LayoutInflater.from(list.context)
        // Every emission rebuilds the list from scratch, so earlier rows are removed first.
        list.removeAllViews()
        for (field in fields) {
            // Radio questions use their own row type, and the continue skips the text row built
            // below.
            if (field.type == "radio") {
                val question = RadioOptionBinding.inflate(inflater, list, true)
                question.radioTitle.text = field.title
                for (value in field.options) {
                    val option = DVSRadioOption(value)
                    val item = RadioOptionItemBinding.inflate(inflater, question.root, true)
                    item.optionText.text = value
                    item.root.setOnClickListener(RadioOptionClickListener(viewModel, DVSField.Radio(field.id), option, question, this))
                    // Every option observes the same answer, so picking one restyles all options
                    // of that question.
                    viewModel.answer(field.id).observe(viewLifecycleOwner) { RadioOptionStyler(option, item, this).invoke(it) }
                }
                continue
            }
            val row = DvsFormBinding.inflate(inflater, list, true)
            row.dvsInputEditText.hint = field.title
            when (field.type) {
                "state" -> {
                    // Not focusable, so no keyboard opens; a tap loads the states of the account's
                    // country and hands them to the sending use case, and a failed load shows a
                    // toast.
                    row.dvsInputEditText.isFocusable = false
                    row.dvsInputEditText.setOnClickListener {
                        disposables.add(ConfigurationRequests.getStates(CoreServices.account().countryId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ DispatchFunction3(viewModel.sending, 2).invoke(it) }, {
                                Toast.makeText(row.root.context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                            }))
                    }
                }
                "date" -> row.dvsInputEditText.onFocusChangeListener = DateFieldFocusListener(row, field.hint ?: "")
            }
            // The answer is saved as it is typed; a date's hint placed as text ([DateFieldFocusListener]) bypasses it.
            val answer = object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    DispatchingLambda(0, viewModel, DVSField.Text(field.id)).invoke("$s")
                }
            }
            row.dvsInputEditText.addTextChangedListener(answer)
            // The watcher is also stored in the view's tags under this id, so code holding only
            // the edit text can reach it.
            row.dvsInputEditText.setTag(R.id.dateTextAdapter, answer)
            // The state picked in the answer selector ([SwitchingCallback]) shows in the state row and so becomes its answer.
            if (field.type == "state") KycSelectionViewModel.get(this).selectedStateCode.observe(viewLifecycleOwner) { if (it != null) row.dvsInputEditText.setText(it) }
        }
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable when the view is created again,
        // while cancelling all pending requests.
        disposables.clear()
        super.onDestroyView()
    }
}
