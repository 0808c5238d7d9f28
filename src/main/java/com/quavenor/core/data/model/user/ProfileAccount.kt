package com.quavenor.core.data.model.user

import account.ProfileAccountData

/** The user's account profile, made from the [data] the server sent. */
class ProfileAccount(val data: ProfileAccountData)
