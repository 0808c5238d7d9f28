package com.quavenor.kyc.requirement_bottomsheet

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The sheet that tells the user what the verification still requires; opened with its
 * [RequirementParams] under the argument [ARG_PARAMS].
 */
class RequirementFragment : IQFragment() {

    /** What the sheet was opened for. */
    val params: RequirementParams?
        get() = arguments?.getParcelable(ARG_PARAMS)

    companion object {
        const val ARG_PARAMS = "params"
    }
}
