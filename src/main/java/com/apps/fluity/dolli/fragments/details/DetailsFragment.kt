/*
 * Shows the mod held in SelectedModHolder: its title, image, an HTML body rendered through a
 * custom tag handler, and a favorite button tinted by whether FavoritesStore holds the mod's id.
 * The title card also acts as an action button. An install or check run steps its progress bar
 * from 0 to 100 inside lifecycleScope and then sets downloadState and the card's label.
 * setLoadingState switches the card between an enabled accent look and a disabled grey look that
 * shows the progress bar.
 */
package com.apps.fluity.dolli.fragments.details

import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.load
import com.apps.fluity.dolli.mods.data.Mod
import com.apps.fluity.dolli.mods.data.ModFile
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.details.tasks.ButtonClickListener
import app.details.tasks.DetailsClickListener
import app.details.tasks.ImageRequestListener
import htmlimage.HtmlTagHandler
import store.FavoritesStore
import store.SelectedModHolder
import us.mods.girl.mod.R
import us.mods.girl.mod.databinding.FragmentDetailsBinding

class DetailsFragment : Fragment() {


    /**
     * Inflated once on first access and kept for the fragment's lifetime, so every onCreateView
     * call returns the same view tree.
     */
    val binding: FragmentDetailsBinding by lazy {
        FragmentDetailsBinding.inflate(layoutInflater)
    }

    @JvmField
    var downloadState = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.navUpBtn.setOnClickListener(ButtonClickListener(this))
        val mod = SelectedModHolder.selectedMod
        // With no selected mod, only a toast is shown, and the returned view keeps its layout
        // defaults.
        if (mod != null) {
            binding.titleCard.title.text = mod.title.rendered
            binding.titleCard.imageView.load(mod.media) {
                listener(ImageRequestListener(this@DetailsFragment))
            }
            binding.text.text =
                HtmlCompat.fromHtml(mod.content.rendered, FROM_HTML_MODE_LEGACY, HtmlTagHandler(binding.text), null) as Spannable

            if (FavoritesStore.favoriteIds.contains(mod.id)) {
                binding.favBtn.imageTintList = ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        resources, R.color.blue_accent, null
                    )
                )
            }
            updateFavIcon(mod)
            binding.favBtn.setOnClickListener(DetailsClickListener(this, mod, 0))
            // Passing true puts the card in its enabled accent state with the progress bar hidden,
            // so it can be tapped.
            setLoadingState(true)
            binding.titleCard.root.setOnClickListener(DetailsClickListener(this, mod, 1))

        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.error_mod_not_found),
                Toast.LENGTH_LONG
            )
                .show()
        }
        return binding.root
    }

    @JvmField
    var modFile: ModFile? = null
    /**
     * Setting the tint to null restores the button's default look when the mod is not a favorite,
     * so this can be called whenever favoriteIds changes.
     */
    fun updateFavIcon(mod: Mod) {
        binding.favBtn.imageTintList = if (FavoritesStore.favoriteIds.contains(mod.id))
            ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.blue_accent, null))
        else null
    }

    /**
     * The loop takes 101 steps of timeLimit milliseconds each, which is about 3.5 s for an install
     * (35 ms) and about 6.1 s for a check (60 ms). The package lookup runs before the coroutine
     * starts, so its result is fixed before the progress begins.
     */
    fun install(checking: Boolean, mod: Mod) {
        var timeLimit = 35L
        binding.titleCard.title.text = getString(R.string.installing)
        if (checking) {
            timeLimit = 60L
            binding.titleCard.title.text = getString(R.string.checking)
        }
        var crash = false
        var gameNotFound=true
        if (checking) {
            // Both the full and the trial game packages are required
            if (hasPackage(
                    requireActivity(),
                    "com.mojang.minecraftpe"
                ) &&
                hasPackage(
                    requireActivity(),
                    "com.mojang.minecrafttrialpe"
                )
            ) {
                gameNotFound = false
            }
            if (gameNotFound) {
                crash = true
            }
        }
        // lifecycleScope runs on the main thread, so the loop can update views directly. The
        // coroutine is cancelled when the fragment is destroyed, which stops a run before
        // downloadState changes.
        lifecycleScope.launch {

            for (i in 0..100) {
                binding.titleCard.actionText.text = getString(R.string.wait, i.toString())
                binding.titleCard.progressBar.progress = i
                delay(timeLimit)
            }
            // Both branches put the mod title back in place of the installing or checking text and
            // re-enable the card.
            if (checking) {
                setLoadingState(true)
                binding.titleCard.title.text = mod.title.rendered
                if (crash) {
                    downloadState = -1
                    binding.titleCard.actionText.setText(R.string.download)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.error_game_not_found),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    downloadState = 3
                    binding.titleCard.actionText.setText(R.string.launch)
                }
            } else {
                downloadState = 2
                setLoadingState(true)
                binding.titleCard.title.text = mod.title.rendered
                binding.titleCard.actionText.setText(R.string.check)
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, and that is
     * turned into false; flags 0 asks for no extra details.
     */
    private fun hasPackage(activity: Activity, packageName: String): Boolean {
        return try {
            activity.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Progress is reset to 0 on both paths, so a later run starts from an empty bar.
     */
    fun setLoadingState(status: Boolean) {
        binding.titleCard.progressBar.progress = 0
        if (status) {
            binding.titleCard.progressBar.visibility = View.GONE
            binding.titleCard.root.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    R.color.blue_accent,
                    null
                )
            )
            binding.titleCard.root.isEnabled = true
        } else {
            binding.titleCard.progressBar.visibility = View.VISIBLE
            binding.titleCard.root.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    R.color.card_grey,
                    null
                )
            )
            binding.titleCard.root.isEnabled = false
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
