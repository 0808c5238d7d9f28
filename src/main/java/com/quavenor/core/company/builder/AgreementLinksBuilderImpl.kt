package com.quavenor.core.company.builder

import com.quavenor.config.Config
import com.quavenor.core.IQAccount
import com.quavenor.core.data.config.ApiConfig

/** Builds the links to the agreements for the [account]; a new one on each call of the app component. */
class AgreementLinksBuilderImpl(val config: Config, val account: IQAccount, val apiConfig: ApiConfig)
