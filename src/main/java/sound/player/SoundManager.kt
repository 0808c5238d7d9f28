/*
 * Plays a sound through a shared SoundPool. It plays only when the sound preference is on and the
 * sound's pool id is marked true in playingStates.
 */
package sound.player

import android.media.SoundPool
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.sound.Sound
import java.util.concurrent.ConcurrentHashMap

object SoundManager {

    val soundIds: ConcurrentHashMap<Sound, Int> = ConcurrentHashMap()
    val playingStates: ConcurrentHashMap<Int, Boolean> = ConcurrentHashMap()
    var soundPool: SoundPool? = null

    fun play(sound: Sound) {
        if (PreferencesHolder.prefs.getBoolean("should_play_sound", false)) {
            // A sound with no id, or an id with no state entry, counts as not playable.
            val playable = (soundIds[sound]?.let { playingStates[it] } ?: false)
            if (playable) {
                // Full volume on both channels, priority 0, no loop and normal rate; a null pool
                // skips playback silently.
                soundPool?.play((soundIds[sound] ?: 0), 1f, 1f, 0, 0, 1f)
            }
        }
    }
}
