/*
 * Component contract that exposes a single link dispatch function.
 */
package velrorex.ui

import app.callbacks4.ReactiveMappingDispatchFunction
import phoneconfirmation.Marker

interface VelroRexComponent : Marker {
    val link: ReactiveMappingDispatchFunction
}
