package socialauth

import android.view.View
import android.widget.Button
import android.widget.LinearLayout

/** The buttons of social sign-in: one per network, put in a container. */
object SocialButtons {

    /** The networks offered, in their order on screen. */
    val networks = listOf("facebook", "google", "line")

    /**
     * Fills [container] with a button per network, laid out like [template] when given, [onClick]
     * hearing the network pressed. [compact] buttons show no text. [params]
     * (the social sign-in feature's parameters) may list the networks offered under "networks";
     * without them all are offered.
     */
    @JvmStatic
    fun setup(template: View?, container: LinearLayout, onClick: (String) -> Unit, compact: Boolean, params: Any?) {
        container.removeAllViews()
        val offered = (params as? Map<*, *>)?.get("networks")?.let { list -> (list as? List<*>)?.map { it.toString() } } ?: networks
        for (network in networks.filter { it in offered }) {
            val button = Button(container.context)
            button.text = if (compact) "" else network.replaceFirstChar { it.uppercase() }
            button.contentDescription = network
            button.setOnClickListener { onClick(network) }
            val layout = template?.layoutParams ?: LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            container.addView(button, layout)
        }
    }
}
