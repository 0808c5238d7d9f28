// Stand-in for androidx.lifecycle:lifecycle-viewmodel-ktx's ViewModelProvider.get extension (not served here).
package androidx.lifecycle

/** The model of class [VM] from this provider. */
inline fun <reified VM : ViewModel> ViewModelProvider.get(): VM = get(VM::class.java)
