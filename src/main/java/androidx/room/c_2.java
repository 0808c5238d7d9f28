/*
 * Runs one deferred action chosen by the kind in a. Kind 0 passes the client in b and the names in
 * c to the invalidation callback. Any other kind delivers the event in c to the subscriber in b. A
 * failure inside the subscriber method goes to the bus's exception handler, and if that handler
 * itself throws, the failure is logged at SEVERE.
 */
package androidx.room;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.logging.Level;

import eventbus.EventBus;
import eventbus.EventSubscriber;
import eventbus.SubscriberExceptionContext;

public final class c_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public c_2(int i, Object first, Object second) {
        this.a = i;
        this.b = first;
        this.c = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Level level;
        switch (this.a) {
            case 0:
                MultiInstanceInvalidationClient$callback$1.k((MultiInstanceInvalidationClient) this.b, (String[]) this.c);
                return;
            default:
                Object event = this.c;
                EventSubscriber eventSubscriber = (EventSubscriber) this.b;
                try {
                    eventSubscriber.invoke(event);
                    return;
                } catch (InvocationTargetException e) {
                    // The reflective wrapper is unwrapped so that the handler sees the
                    // subscriber's own exception, along with a context naming the bus, event,
                    // target and method.
                    Throwable cause = e.getCause();
                    Object target = eventSubscriber.target;
                    Method method = eventSubscriber.method;
                    EventBus eventBus = eventSubscriber.bus;
                    SubscriberExceptionContext subscriberExceptionContext = new SubscriberExceptionContext(eventBus, event, target, method);
                    // A null cause throws NullPointerException here, before the handler runs.
                    cause.getClass();
                    try {
                        eventBus.exceptionHandler.handleException(cause, subscriberExceptionContext);
                        return;
                    } catch (Throwable th) {
                        Object[] formatArgs = {th, cause};
                        level = Level.SEVERE;
                        // Both throwables appear in the message through their toString forms, and
                        // th is also attached to the log record.
                        String message = String.format(Locale.ROOT, "Exception %s thrown while handling exception: %s", formatArgs);
                        EventBus.logger.log(level, message, th);
                        return;
                    }
                }
        }
    }
}
