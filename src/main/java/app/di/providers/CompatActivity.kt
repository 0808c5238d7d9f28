package app.di.providers

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** The AppCompat activity hosting [fragment]; throws when the fragment is not attached to one. */
fun compatActivity(fragment: Fragment): AppCompatActivity = fragment.requireActivity() as AppCompatActivity
