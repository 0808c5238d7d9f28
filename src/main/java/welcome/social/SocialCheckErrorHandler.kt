package welcome.social

import io.reactivex.functions.Consumer
import logging.Logger2

/** The check of a social account failed: the error is logged. */
class SocialCheckErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger2.error(SocialAuthConstants.TAG, t)
    }
}
