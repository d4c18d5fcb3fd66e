/*
 * Shows a splash screen that, only on first creation, builds a URL from string resources and
 * passes it to ModsApi.fetchMods. It then fills a progress bar step by step and navigates to the
 * home destination.
 */
package com.apps.fluity.dolli.fragments.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import databinding.SplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.ModsApi
import splitinstall.CommonUtils
import us.mods.girl.mod.R

class SplashFragment : Fragment() {
    private val binding by lazy {
        SplashBinding.inflate(layoutInflater)
    }

    /**
     * The loop has 101 steps from 0 to 100 at 41 ms each, so after the 1 s wait the bar fills in
     * about 4.1 s.
     */
    private val stepDelayMs = 41L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A saved state means the fragment is being recreated, so the fetch is skipped.
        if (savedInstanceState == null) {
            // The URL joins three parts in order: decoded addr, raw posts, then decoded addr_keys.
            val url = CommonUtils.decodeUrlSafeBase64(requireContext().getString(R.string.addr)).plus(
                requireContext().getString(
                    R.string.posts
                )).plus(CommonUtils.decodeUrlSafeBase64(requireContext().getString(R.string.addr_keys)))
            ModsApi.fetchMods(requireContext(), url)
        }
        lifecycleScope.launch {
                delay(1000)
                for (i in START_PROGRESS..100) {
                    delay(stepDelayMs)
                    binding.splashProgress.progress = i
                }
                findNavController().popBackStack()
                findNavController().navigate(R.id.homeFragment)
        }
        return binding.root
    }

    companion object {
        const val START_PROGRESS = 0
    }
}
