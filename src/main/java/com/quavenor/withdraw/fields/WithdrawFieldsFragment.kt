package com.quavenor.withdraw.fields

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.factory.FragmentDataFunction
import app.withdraw.methods.ProcessingTimeFormatter
import com.quavenor.core.ui.fragment.IQFragment

/** The withdrawal screen with the fields of the chosen payout method. */
class WithdrawFieldsFragment : IQFragment() {

    /** The method and balance the form is built from; null until they are handed over. */
    var fieldsData: WithdrawFieldsData? = null

    private var viewBinding: WithdrawFieldsBinding? = null

    /** The form's views, from [onCreateView] to [onDestroyView]. */
    val binding: WithdrawFieldsBinding
        get() = checkNotNull(viewBinding) { "WithdrawFieldsFragment has no view" }

    /** Formats how long a payout takes, with this screen's resources. */
    internal val processingTimeFormatter: ProcessingTimeFormatter by lazy {
        FragmentDataFunction(this, 2).invoke() as ProcessingTimeFormatter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WithdrawFieldsBinding.inflate(inflater, container, false).also { viewBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /** Lays the form out again after its rows were shown, hidden or changed. */
    fun refreshFields() {
        viewBinding?.root?.requestLayout()
    }

    companion object
}
