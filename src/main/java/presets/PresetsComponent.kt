package presets

import com.quavenor.core.util.PresetViewItem

/** The component that holds the app's [PresetViewItem]. */
interface PresetsComponent {
    fun getPresetViewItem(): PresetViewItem

    /** Gives [component]'s preset item on each [get]. */
    class PresetProvider(@JvmField val component: PresetsComponent) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = component.getPresetViewItem()
    }
}
