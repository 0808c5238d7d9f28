/*
 * EventBus keeps one copy-on-write list of subscribers that register and unregister change and
 * that post reads. post delivers each event by reflection, on the posting thread. When a
 * subscriber method throws, post unwraps the exception and passes it to exceptionHandler together
 * with a SubscriberExceptionContext. If the handler itself fails, only a log line is written.
 */
package eventbus

import app.bus.OnEvent
import app.bus.Subscribe
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The app's event bus: [register] finds the object's [Subscribe] (or [OnEvent]) methods, [post] calls each one
 * whose parameter accepts the event, on the posting thread.
 */
class EventBus(val identifier: String = "default") {
    @JvmField
    var exceptionHandler: SubscriberExceptionHandler = SubscriberExceptionHandler { e, context ->
        logger.log(Level.SEVERE, "Exception thrown by subscriber method ${context.subscriberMethod.name} on ${context.subscriber}", e)
    }

    /**
     * post filters a snapshot of this list, so a registration made during a delivery takes effect
     * from the next post.
     */
    private val subscribers = CopyOnWriteArrayList<EventSubscriber>()

    fun register(target: Any) {
        // Registering the same object twice adds its methods twice, so each event reaches it
        // twice.
        for (method in subscribeMethods(target.javaClass)) {
            // This lets private and non-public methods be called.
            method.isAccessible = true
            subscribers.add(EventSubscriber(this, target, method))
        }
    }

    /** @throws IllegalArgumentException when [target] was not registered */
    fun unregister(target: Any) {
        // Entries match by identity, not equals, and every method of the target is removed. When
        // nothing matches, removed is false and require throws.
        val removed = subscribers.removeAll(subscribers.filter { it.target === target }.toSet())
        require(removed) { "missing event subscriber for an annotated method. Is $target registered?" }
    }

    /** The same as [post]. */
    fun publish(event: Any) = post(event)

    /** The same as [post]. */
    fun dispatch(event: Any) = post(event)

    fun post(event: Any) {
        // A method taking Any gets every event, and one taking String gets only strings. A
        // primitive parameter type never matches.
        val matching = subscribers.filter { it.method.parameterTypes[0].isInstance(event) }
        for (subscriber in matching) {
            try {
                subscriber.invoke(event)
            } catch (e: InvocationTargetException) {
                // Only InvocationTargetException is caught here, so other reflection errors leave
                // post and skip the remaining subscribers.
                val cause = e.cause ?: e
                try {
                    exceptionHandler.handleException(cause, SubscriberExceptionContext(this, event, subscriber.target, subscriber.method))
                } catch (t: Throwable) {
                    logger.log(Level.SEVERE, "Exception $t thrown while handling exception: $cause", t)
                }
            }
        }
    }

    private fun subscribeMethods(type: Class<*>): List<Method> {
        val found = ArrayList<Method>()
        var c: Class<*>? = type
        while (c != null && c != Any::class.java) {
            // Classes are walked subclass first. A superclass method is skipped when a non-private
            // method with the same name and parameter types was already found, so an override
            // annotated at both levels is registered once.
            c.declaredMethods.filterTo(found) { (it.isAnnotationPresent(Subscribe::class.java) || it.isAnnotationPresent(OnEvent::class.java)) && it.parameterTypes.size == 1 && !isOverridden(it, found) }
            c = c.superclass
        }
        return found
    }

    private fun isOverridden(method: Method, found: List<Method>): Boolean =
        !Modifier.isPrivate(method.modifiers) && found.any {
            !Modifier.isPrivate(it.modifiers) && it.name == method.name && it.parameterTypes.contentEquals(method.parameterTypes)
        }

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(EventBus::class.java.name)
    }
}

/** One [Subscribe] method of one registered object. */
class EventSubscriber(@JvmField val bus: EventBus, @JvmField val target: Any, @JvmField val method: Method) {
    @Throws(InvocationTargetException::class)
    fun invoke(event: Any?) {
        method.invoke(target, event)
    }
}

/** What was being delivered when a subscriber threw. */
class SubscriberExceptionContext(val eventBus: EventBus, val event: Any?, val subscriber: Any?, val subscriberMethod: Method)

fun interface SubscriberExceptionHandler {
    fun handleException(exception: Throwable, context: SubscriberExceptionContext)
}
