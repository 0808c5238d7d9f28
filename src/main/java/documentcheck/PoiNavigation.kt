package documentcheck

import com.quavenor.core.ui.fragment.IQFragment

/** The screens the proof of identity request leads to, each as the command that opens it on a screen. */
interface PoiNavigation {
    /** The screen where a file with the document is picked. */
    fun uploadScreen(): (IQFragment) -> Unit

    /** The screen where the document is photographed. */
    fun cameraScreen(): (IQFragment) -> Unit
}
