package app.providers

/** Made anew by app.suppliers.SecondProviderFactory on each call; nothing reads it yet. */
class SecondProvider
