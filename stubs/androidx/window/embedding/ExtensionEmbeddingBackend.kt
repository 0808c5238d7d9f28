// Stand-in for androidx.window.embedding.ExtensionEmbeddingBackend (AndroidX WindowManager), written from
// the app's calls: hands the current splits to a split listener.
package androidx.window.embedding

class ExtensionEmbeddingBackend {
    class SplitListenerWrapper(private val callback: (List<SplitInfo>) -> Unit) {
        companion object {
            /** Passes [splitInfoList] on to the wrapper's listener. */
            @JvmStatic
            fun a(wrapper: SplitListenerWrapper, splitInfoList: ArrayList<SplitInfo>) = wrapper.callback(splitInfoList)
        }
    }
}
