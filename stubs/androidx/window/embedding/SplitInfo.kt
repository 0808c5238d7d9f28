// Stand-in for androidx.window.embedding.SplitInfo (AndroidX WindowManager), written from the app's
// calls: one split of an activity's window. No window is split here.
package androidx.window.embedding

class SplitInfo
