package welmetia

import app.featureclient.featureDependencies
import v3.AppComponent

/** What the app component hands to the multi-balance screens. */
interface WelmeTiaDependencies

/** The multi-balance screens' dependencies that the app registered, read before one opens. */
fun AppComponent.welmeTia(): WelmeTiaDependencies = featureDependencies(WelmeTiaDependencies::class.java)
