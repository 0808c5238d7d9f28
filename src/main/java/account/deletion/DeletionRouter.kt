package account.deletion

/** Opens the account-deletion screens through the app's [navigator]. */
class DeletionRouter(@JvmField val navigator: router.AppConfig)
