package navhosts

import com.quavenor.R

/** The containers that screens are opened in: [MAIN] is the app's main screen container. */
enum class NavHosts(val containerId: Int) {
    MAIN(R.id.fragmentContainer),
}
