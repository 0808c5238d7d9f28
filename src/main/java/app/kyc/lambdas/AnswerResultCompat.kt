package app.kyc.lambdas

import android.os.Bundle
import com.quavenor.kyc.answer_selector.KycAnswerSelectorResult

/** Reads the answer selector's result (its "RESULT" entry) with the typed lookup of API 33 and later. */
object AnswerResultCompat {
    @JvmStatic
    fun read(result: Bundle): KycAnswerSelectorResult? =
        result.getParcelable("RESULT", KycAnswerSelectorResult::class.java)
}
