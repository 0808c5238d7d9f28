package com.quavenor.promo_centre.ui.list.banner

/**
 * Gives, on each get(), what the promo list's banners are made with, selected by [kind]: 0 the
 * image loader, any other kind the banners' API.
 */
class BannerFunctionAdapter(
    @JvmField val imageLoaderProvider: javax.inject.Provider<*>,
    @JvmField val bannerApiProvider: javax.inject.Provider<*>,
    @JvmField val kind: Int
) : dagger.internal.Provider<Any?> {
    override fun get(): Any? = if (kind == 0) imageLoaderProvider.get() else bannerApiProvider.get()
}
