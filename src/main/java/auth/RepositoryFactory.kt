package auth

import client.ClientInfo
import com.quavenor.core.data.config.ApiConfig
import providers.InstanceProvider
import session.UserSessionRepository
import terms.AuthTermsMapper

/** The sources the sign-in repositories are built from. */
class RepositoryFactory(
    val userSessions: InstanceProvider<UserSessionRepository>,
    val apiConfig: InstanceProvider<ApiConfig>,
    val clientInfo: InstanceProvider<ClientInfo>,
    val termsMapper: InstanceProvider<AuthTermsMapper>,
)
