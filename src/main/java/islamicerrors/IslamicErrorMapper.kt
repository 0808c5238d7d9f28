package islamicerrors

import com.quavenor.islamic.data.SolnoLioResult
import com.quavenor.islamic.data.SolnoLioSuccess
import com.quavenor.islamic.ui.IslamicDialogState

/** Turns the outcome of switching the islamic account into the state its dialog shows. */
class IslamicErrorMapper {
    /** A passed switch shows the dialog's content; any failure shows its error. */
    fun toResult(result: SolnoLioResult): IslamicDialogState =
        if (result == SolnoLioSuccess) IslamicDialogState.CONTENT_VISIBLE else IslamicDialogState.ERROR
}
