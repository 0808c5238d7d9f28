package com.quavenor.deposit_bonus.data.models

/** A push from the bonus service that the presets on offer changed; [EMPTY] starts a stream of them. */
class AldaFenPresetChangedResponse {
    companion object {
        @JvmField
        val EMPTY = AldaFenPresetChangedResponse()
    }
}
