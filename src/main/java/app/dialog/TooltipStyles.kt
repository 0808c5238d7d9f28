/*
 * One shared tooltip style built from three fixed values, exposed to Java as a static field.
 */
package app.dialog

import com.quavenor.TooltipHelper

@JvmField
val defaultStyle = TooltipHelper.Style(2131231140, 2131101614, 2131167096)
