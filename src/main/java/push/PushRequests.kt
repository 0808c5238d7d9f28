package push

/** Requests of the push service. */
interface PushRequests
