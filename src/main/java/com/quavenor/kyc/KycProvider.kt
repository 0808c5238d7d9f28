package com.quavenor.kyc

import androidx.fragment.app.FragmentActivity
import com.quavenor.activity.LanteRelActivity
import com.quavenor.kyc.navigator.KycNavigatorFragment

/**
 * Opens the identity check (KYC) flow over an activity, as a [KycBuilder] sets it up: at the
 * builder's step, or at the flow's first open step when it has none.
 */
class KycProvider {

    /**
     * Adds the flow's navigator over [activity]'s screen (the trade room's container there) and
     * puts it on the back stack, so back returns to the screen it was opened from.
     */
    fun openKyc(activity: FragmentActivity, builder: KycBuilder) {
        val stepType = builder.stepType
        val entry = KycNavigatorFragment.navEntry(
            steps = stepType?.let { listOf(it) },
            isStandaloneStep = stepType != null,
        )
        val containerId = if (activity is LanteRelActivity) LanteRelActivity.CONTAINER_ID else android.R.id.content
        activity.supportFragmentManager.beginTransaction()
            .add(containerId, entry.createFragment(activity), entry.tag)
            .addToBackStack(entry.tag)
            .commit()
    }

    companion object {
        private val instance = KycProvider()

        @JvmStatic
        fun getInstance(): KycProvider = instance
    }
}
