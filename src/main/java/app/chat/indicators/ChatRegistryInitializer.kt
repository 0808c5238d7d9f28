package app.chat.indicators

/** First-use setup of [ChatRegistry]: gives the registry's listener set, made on this first access. */
class ChatRegistryInitializer : () -> Any? {
    override fun invoke(): Any? = ChatRegistry.listeners
}
