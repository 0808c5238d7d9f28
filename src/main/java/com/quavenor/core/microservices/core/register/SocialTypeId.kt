package com.quavenor.core.microservices.core.register

/** The social networks that an account may be opened or entered with. */
enum class SocialTypeId {
    FACEBOOK,
    GOOGLE,
    LINE,
}
