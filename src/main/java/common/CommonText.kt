package common

import com.quavenor.core.microservices.trading.response.position.CloseReason
import com.quavenor.core.data.model.InstrumentType

/** Texts that several screens build the same way. */
object CommonText {
    /** The log tag of [cls]: its simple name. */
    @JvmStatic
    fun tagOf(cls: Class<*>): String = cls.simpleName

    /**
     * The text shown for the close [reason] of a deal; an [CloseReason.Other] reason shows the
     * server's name for it. (The reasons that read differently for margin deals are not told apart
     * here; see [CloseReason.format].)
     */
    @JvmStatic
    fun closeReasonText(reason: CloseReason): String = CloseReason.format(reason, InstrumentType.TURBO_INSTRUMENT)
}
