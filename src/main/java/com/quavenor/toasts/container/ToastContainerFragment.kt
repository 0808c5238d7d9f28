package com.quavenor.toasts.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** The frame the app's toasts are shown in ([ToastContainerBinding.toastContainer]), over a veil. */
class ToastContainerFragment : Fragment() {

    lateinit var binding: ToastContainerBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToastContainerBinding.inflate(inflater, container, false)
        return binding.root
    }
}
