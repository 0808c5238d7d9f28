package auth

/** The auth repository under the name some callers give it: [AuthRepository]. */
typealias AuthRepositoryImpl = AuthRepository
