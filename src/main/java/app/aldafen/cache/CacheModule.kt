package app.aldafen.cache

import app.aldafen.details.AldaFenDetailsViewModelProvider

/** The deposit bonus component's module that makes the bonus details' view model. */
interface CacheModule : AldaFenDetailsViewModelProvider
