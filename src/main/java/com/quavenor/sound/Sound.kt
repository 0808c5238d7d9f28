package com.quavenor.sound

/** A sound the app plays, such as the one of a buy ([DO_BUY]); [sound.player.SoundManager] plays them. */
enum class Sound {
    DO_BUY,
}
