package common

import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.sound.Sound
import sound.player.SoundManager

/** What the trading screens get from the screen that hosts them: its [callback] and the buy helpers. */
interface CommonProvider {
    val callback: HostCallback

    fun provideBuyUtils(): BuyUtils = BuyUtils

    /** The host screen's actions. */
    interface HostCallback {
        /** Shows the trade room of forex (margin) deals. */
        fun goToFxTrade()

        /** Shows [message] to the user. */
        fun showMessage(message: String)

        /** Shows [entry] in place of the current screen. */
        fun replace(entry: NavigatorEntry)
    }

    /** The helpers of a buy. */
    object BuyUtils {
        /** Turns the sounds of trades off (true) or back on: a disabled sound isn't played ([SoundManager.play]). */
        fun setTradeSoundsDisabled(disabled: Boolean) {
            SoundManager.soundIds[Sound.DO_BUY]?.let { SoundManager.playingStates[it] = !disabled }
        }
    }
}
