package com.quavenor.asset.repository

import com.quavenor.core.IQAccount
import java.util.concurrent.Callable

/**
 * Reads, on call, the saved asset expiration settings of the user of [account]
 * ([AssetExpirationRepository.UserPrefs]), from the device.
 */
class AccountAssetsCall(val account: IQAccount) : Callable<AssetExpirationRepository.UserPrefs> {
    override fun call(): AssetExpirationRepository.UserPrefs =
        AssetExpirationRepository.UserPrefs.getPrefs(account.userId)
}
