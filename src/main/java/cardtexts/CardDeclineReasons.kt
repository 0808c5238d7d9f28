package cardtexts

import androidx.annotation.StringRes
import app.bririlix.messages.getDeclineMessage
import com.quavenor.bririlix.data.VerifyCard

/** The texts of a declined card, as static calls. */
object CardDeclineReasons {
    /** The text of why [card] was declined: [getDeclineMessage]. */
    @JvmStatic
    @StringRes
    fun textRes(card: VerifyCard): Int = card.getDeclineMessage()
}
