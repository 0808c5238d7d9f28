package com.quavenor.kyc.answer_selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import app.functions.ClickAction
import com.quavenor.core.ui.fragment.IQFragment
import ui.dispatch.AnswerSelectorFactory
import ui.dispatch.AnswerSelectorState

/**
 * The identity check's list of answers to pick one from; opened with its
 * [KycAnswerSelectorParams] in the arguments under "PARAMS". The answer tapped goes back under
 * [RESULT_KEY] as a [KycAnswerSelectorResult] ("RESULT"), and the selector closes ([ClickAction] kind 1).
 */
class KycAnswerSelectorFragment : IQFragment() {

    val params: KycAnswerSelectorParams by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<KycAnswerSelectorParams>("PARAMS")
            ?: throw IllegalArgumentException("Required value 'PARAMS' was null")
    }

    /** The answers listed, as the search filters them. */
    val state by lazy(LazyThreadSafetyMode.NONE) { StateFactory.createState(params) }

    /** The rows of the answers. */
    var answersView: LinearLayout? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }.also { answersView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        state.filteredAnswers.observe(viewLifecycleOwner) { answers ->
            val list = answersView ?: return@observe
            list.removeAllViews()
            for ((code, text) in answers) {
                list.addView(TextView(list.context).apply {
                    this.text = text
                    setOnClickListener {
                        parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf("RESULT" to KycAnswerSelectorResult(code)))
                        ClickAction(1).invoke(this@KycAnswerSelectorFragment)
                    }
                })
            }
        }
    }

    private object StateFactory : AnswerSelectorFactory {
        override fun createState(args: KycAnswerSelectorParams) = AnswerSelectorState(args)
    }

    companion object {
        /** The request key the answer picked is handed back under. */
        const val RESULT_KEY = "KYC_ANSWER_SELECTOR_RESULT"
    }
}
