package com.zaldenex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is its view binding, inflated from the type argument. The view is made
 * once and kept, so a fragment shown again keeps what it loaded; onStarted runs once, when the view
 * first exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When shown again, the kept root is returned and onStarted is skipped, so it runs once
        // per fragment.
        if (::binding.isInitialized) return binding.root
        binding = inflateBinding(this, inflater, container)
        onStarted(savedInstanceState)
        return binding.root
    }

    open fun onStarted(savedInstanceState: Bundle?) {}
}
