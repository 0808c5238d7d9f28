package registrationrestriction

import com.quavenor.welcome.WelcomeViewModel

/**
 * What a restriction view shows and where: the restricted feature's [name], its [kind], the
 * offset from the top of its container and the welcome flow it belongs to.
 */
class RestrictionConfig(
    val name: String,
    val kind: Int,
    val topOffset: Int,
    val welcomeViewModel: WelcomeViewModel,
)
