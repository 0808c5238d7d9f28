package com.quavenor.fragment

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The toast over the trade room that tells of the next expiration of an FX asset; its arguments
 * name the asset ("ARG_ACTIVE_ID") and the time of the expiration ("ARG_EXP_TIME").
 */
class FxNextExpirationToast : IQFragment()
