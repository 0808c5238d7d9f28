package app.recognition

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.jumio.sdk.result.JumioResult

/**
 * Opens the card recognition of one card side (the input names it) and reads its result. The
 * recognition SDK is not part of this build: its screen is asked for by name, and no result comes
 * back (null: not recognized), so the side stays unverified.
 */
class CardSideRecognitionContract : ActivityResultContract<String, JumioResult?>() {

    override fun createIntent(context: Context, input: String): Intent =
        Intent(ACTION_RECOGNIZE).putExtra(EXTRA_SIDE, input)

    override fun parseResult(resultCode: Int, intent: Intent?): JumioResult? = null

    companion object {
        const val ACTION_RECOGNIZE = "app.recognition.RECOGNIZE_CARD_SIDE"
        const val EXTRA_SIDE = "card_side"
    }
}
