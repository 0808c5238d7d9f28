/*
 * Implements the component by holding the core dependencies and creating its link function on
 * request.
 */
package velrorex.ui

import app.callbacks4.ReactiveMappingDispatchFunction
import components.AppComponent2

class VelroRexComponentImpl(
    val coreDependencies: AppComponent2,
) : VelroRexComponent {

    /**
     * The getter has no backing field, so each read builds a new instance.
     */
    override val link: ReactiveMappingDispatchFunction
        get() = ReactiveMappingDispatchFunction(this, 7)
}
