package navigation

import org.reactivestreams.Publisher

/** A step that the deal screen's navigation takes: the stream it leads to ([target]), which the caller switches to. */
class NavigationEvent(val target: Publisher<*>)
