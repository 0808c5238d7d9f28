/*
 * Dispatches one value to one of four actions chosen by id: an analytics event named by the target
 * string, the citizen description on a KYC fragment, the staking banner on a withdraw navigator
 * fragment, or a progress indicator's visibility. Every branch except analytics skips null values.
 * The target must match the type its branch casts to.
 */
package app.meldevo

import android.view.View
import app.lambda.loadAppImage
import app.lambda.ViewTextUtils
import app.lambda.ViewUtils
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.gson.JsonObject
import com.quavenor.core.CoreServices
import com.quavenor.kyc.tin.KycTinFragment
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment
import com.quavenor.withdraw.staking.WithdrawStakingBanner
import com.squareup.picasso.Picasso

/**
 * Runs one of several callbacks on [target], chosen by [id].
 */
class MeldeVoLoadTracker(val target: Any?, val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // The event name is the fixed prefix followed by the target string, and null
                // params throw.
                val params = value as JsonObject?
                CoreServices.analytics().like("asset-profile-large_" + (target as String), params!!)
            }
            1 -> if (value != null) {
                val (text, visible) = value as Pair<String, Boolean>
                val fragment = target as KycTinFragment
                fragment.binding.kycTinCitizenDescription.text = text
                // The description is GONE rather than INVISIBLE when hidden, so it frees its
                // space.
                fragment.binding.kycTinCitizenDescription.visibility =
                    if (visible) View.VISIBLE else View.GONE
            }
            2 -> if (value != null) {
                val banner = value as WithdrawStakingBanner
                val staking = (target as WithdrawNavigatorFragment).binding.withdrawStaking
                staking.root.visibility = if (banner.visible) View.VISIBLE else View.GONE
                ViewTextUtils.setText(staking.withdrawStakingText, banner.text)
                // The image is requested on every non-null banner, even when the banner is hidden.
                Picasso.get().loadAppImage("staking-img").into(staking.withdrawStakingImage, null)
            }
            else -> if (value != null) {
                ViewUtils.setVisible(target as LinearProgressIndicator, value as Boolean)
            }
        }
    }
}
