package app.callbacks3

/**
 * The provider that [TpslUseCaseFactory] takes for an order source: any provider whose get()
 * makes the order's prefill use case (such as [UseCaseFactory] of kind 0).
 */
typealias ToastListener = dagger.internal.Provider<*>
