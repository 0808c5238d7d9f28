package payment

/** Where a deposit screen gets its payment methods from. */
interface MethodsSource
