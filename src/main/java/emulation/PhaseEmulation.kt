package emulation

import com.quavenor.core.microservices.quotes.response.AssetPhase

/**
 * The market phase that debug builds show in place of the quotes' own (with the
 * "debug_emulate_phase_changes" preference on): [phases] at [currentIndex]; each step of the debug
 * option moves to the next one, wrapping around.
 */
object PhaseEmulation {
    /** The phases cycled through; only [AssetPhase.UNKNOWN] until debug tooling adds others. */
    @JvmField
    val phases: MutableList<AssetPhase> = mutableListOf(AssetPhase.UNKNOWN)

    /** The index in [phases] of the phase shown now. */
    @JvmStatic
    var currentIndex: Int = 0
}
