package app.pendingorders.di

/**
 * The factory of the pending orders screen's parts that [PendingOrdersFactoryProvider] makes anew
 * on each request; it is built without arguments and its holders read none of its members.
 */
class PendingOrdersFactory
