package closing

import callbacks.ShowCallback
import com.quavenor.core.data.model.InstrumentType
import java.util.concurrent.atomic.AtomicReference

/** The close failed (the error is the argument): ends the close's [trace] as a failure. */
class CompletableCloseErrorCallback(
    val trace: AtomicReference<Any?>,
    val retries: Int,
    val instrumentType: InstrumentType,
) : ShowCallback {
    override fun invoke(p1: Any?): Any? {
        p1 as Throwable
        CloseTrace.finish(trace, false, retries, instrumentType)
        return Unit
    }
}
