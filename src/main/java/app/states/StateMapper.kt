package app.states

import com.quavenor.core.microservices.configuration.response.State

/** Gives the text a country's state (region) is listed under: its name. */
object StateMapper {
    @JvmStatic fun map(state: State): String = state.name
}
