package auth

/** How the user signed in; [AuthManager] queues it with the auth info of each successful sign-in. */
enum class AuthMode { LOGIN, REGISTER, SOCIAL }
