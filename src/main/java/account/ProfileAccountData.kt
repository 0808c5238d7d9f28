package account

/** The profile of the user's account as the server sends it; read whole into a [com.quavenor.core.data.model.user.ProfileAccount]. */
class ProfileAccountData
