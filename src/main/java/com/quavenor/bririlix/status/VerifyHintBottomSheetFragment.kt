package com.quavenor.bririlix.status

import com.quavenor.bottomsheet.BaseBottomSheetFragment

/**
 * The sheet with hints on photographing a card for verification. Its close button only closes it;
 * its make-photo button posts the "RESULT_MAKE_PHOTO" fragment result, then closes it.
 */
class VerifyHintBottomSheetFragment : BaseBottomSheetFragment() {
    companion object Companion {
        /** The companion, as Java callers read it. */
        @JvmField
        val companion: Companion = this
    }
}
