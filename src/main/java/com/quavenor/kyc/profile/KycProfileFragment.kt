package com.quavenor.kyc.profile

import androidx.fragment.app.Fragment
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.kyc.navigator.KycNavigator
import com.quavenor.kyc.navigator.KycNavigatorFragment

/** The profile part of the identity check, whose steps are ProfileStepFragments. */
class KycProfileFragment : IQFragment() {
    companion object {
        /** The navigator that moves between the steps of the identity check that [fragment] is in. */
        @JvmStatic
        fun getNavigator(fragment: Fragment): KycNavigator = KycNavigatorFragment.navigator(fragment)
    }
}
