package com.quavenor.welcome.register.social

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The sign-up screen for a user who comes from a social account. It is opened with the account's
 * SocialAuthInfo under the argument "ARG_AUTH_INFO".
 */
class SocialRegistrationFragment : IQFragment() {

    companion object
}
