package app.providers

/** Made anew by app.suppliers.FirstProviderFactory on each call; nothing reads it yet. */
class FirstProvider
