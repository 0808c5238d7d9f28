package app.bus

/** Marks a one-argument method that [eventbus.EventBus] calls with each posted event of its type, as [Subscribe] does. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class OnEvent
