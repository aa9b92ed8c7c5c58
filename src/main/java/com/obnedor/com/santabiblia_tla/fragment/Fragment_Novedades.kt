/*
 * Inflates the what's-new layout. Its exit button pops the parent manager's back stack, which
 * removes this screen only if it was added with addToBackStack.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.obnedor.com.santabiblia_tla.databinding.FragmentNovedadesBinding

/**
 * What's new in this version; its button closes it.
 */
class Fragment_Novedades : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentNovedadesBinding.inflate(inflater, container, false)
        binding.btnSalir.setOnClickListener { parentFragmentManager.popBackStack() }
        return binding.root
    }
}
