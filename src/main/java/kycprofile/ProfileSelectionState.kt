package kycprofile

import com.quavenor.core.util.Optional
import com.quavenor.kyc.profile.KycProfileSelectionViewModel

/**
 * What the identity check's profile selection shows: the profile [items] of [model], the [kind] of
 * list they make, and the item picked, if any ([selected]).
 */
data class ProfileSelectionState(
    val items: List<*>,
    val model: KycProfileSelectionViewModel,
    val kind: Int,
    val selected: Optional<*>,
)
