package com.quavenor.domain_suggestions.data

/** The screens whose email input offers domain suggestions; analytics names them by [name]. */
enum class ZaldaLiaScreen {
    REGISTRATION,
    LOGIN,
}
