package app.vip

/** Where the VIP status comes from: the user's personal manager, loaded through [repository]. */
interface VipStatusSource {
    val repository: ManagerContactRepository
}
