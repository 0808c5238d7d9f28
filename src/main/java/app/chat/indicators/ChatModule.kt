package app.chat.indicators

/** The chat's parts as the app builds them; its log lines go under [TAG]. */
object ChatModule {
    const val TAG = "ChatModule"
}
