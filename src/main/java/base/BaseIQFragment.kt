package base

/** The app's fragment base, as [com.quavenor.core.ui.fragment.IQFragment]: built with its layout id. */
typealias BaseIQFragment = com.quavenor.core.ui.fragment.IQFragment
