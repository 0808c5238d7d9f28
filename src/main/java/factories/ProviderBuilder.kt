package factories

/** Builds the providers that a [ProviderWrapper] hands out. */
class ProviderBuilder
