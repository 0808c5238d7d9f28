package com.quavenor.profile

/** An entry of the profile screen's list, handed to [ProfileViewModel.onItemClicked] on a tap. */
interface ProfileItem
