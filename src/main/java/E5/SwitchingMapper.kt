package E5

import logging.Logger

/**
 * Logs a failure of a trade-room stream; [kind] 11 is the next-FX-expiration toast's search for an
 * asset to offer.
 */
class SwitchingMapper(@JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error("FxNextExpirationToastUseCase", "Error observing the next FX expiration", error)
    }
}
