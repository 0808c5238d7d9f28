/*
 * Adapts other function objects to RxJava's Function and Predicate interfaces, choosing the
 * delegate by opcode and casting target and result to the type that opcode expects. Its invoke
 * operator works apart from the opcode: it treats the target as Sentry Android options, then
 * checks for and removes a startup crash marker file in the outbox directory.
 */
package app.functions3

import app.callbacks4.ActionHandlerFunction
import app.callbacks4.DispatchFunction2
import app.callbacks4.ReactiveMappingDispatchFunction
import app.cards.verify.ScreenActionFunction
import app.dispatch4.MappingFunction
import com.quavenor.instruments.Instrument
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import java.io.File
import java.math.BigDecimal

/**
 * apply and test read the same opcode but branch independently, so an opcode handled only in test,
 * such as 5 or 7, that reaches apply falls to the MappingFunction branch.
 */
class DispatchingFunction(val target: Any, val opcode: Int) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Predicate<Any> {
    override fun apply(p1: Any): Any? {
        when (opcode) {
            0 -> {
                // The result casts make a wrong result type fail here with ClassCastException
                // rather than further downstream, and a null result also fails these non-null
                // casts.
                return (target as TpslConfig)(p1) as BigDecimal
            }

            1 -> {
                // Opcode 1 ignores the input and always maps to the target itself.
                return target
            }

            2 -> {
                return (target as DispatchFunction2)(p1) as Instrument
            }

            3 -> {
                return (target as CombinedFunction)(p1) as List<*>
            }

            4 -> {
                return (target as ReactiveMappingDispatchFunction)(p1)
            }

            6 -> {
                return (target as DispatchFunction2)(p1) as Boolean
            }

            8 -> {
                return (target as DispatchFunction2)(p1)
            }

            9 -> {
                return (target as DispatchFunction2)(p1) as Boolean
            }

            11 -> {
                return (target as CombinedFunction)(p1)
            }

            else -> {
                return (target as MappingFunction)(p1)
            }
        }
    }

    override fun test(p1: Any): Boolean {
        when (opcode) {
            5 -> {
                return (target as DispatchFunction2)(p1) as Boolean
            }

            7 -> {
                return (target as ActionHandlerFunction)(p1) as Boolean
            }

            else -> {
                return (target as ScreenActionFunction)(p1) as Boolean
            }
        }
    }

    /**
     * Returns true only when the marker existed, and deletes it so a later call returns false
     * unless the marker is written again. A failed delete is only logged and still returns true,
     * while a null outbox path or an exception during the check returns false.
     */
    operator fun invoke(): Boolean? {
        val options: SentryOptions = target as SentryAndroidOptions
        val outboxPath = options.outboxPath
        if (outboxPath == null) {
            options.logger.log(SentryLevel.DEBUG, "Outbox path is null, the startup crash marker file does not exist")
            return false
        }
        val file = File(outboxPath, "startup_crash")
        try {
            val exists = file.exists()
            if (exists && !file.delete()) {
                options.logger.log(
                    SentryLevel.ERROR,
                    "Failed to delete the startup crash marker file. %s.",
                    file.absolutePath
                )
            }
            return exists
        } catch (e: Throwable) {
            options.logger.log(SentryLevel.ERROR, "Error reading/deleting the startup crash marker file on the disk", e)
            return false
        }
    }
}
