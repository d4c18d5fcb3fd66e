/*
 * Hosts the app's navigation: on a fresh start it loads the guide, rating and favorites state from
 * this activity's private preferences into shared singletons, then binds the bottom navigation bar
 * to the fragment container's NavController and registers a listener for destination changes.
 */
package com.apps.fluity.dolli

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.gson.Gson
import mainscreen.DestinationChangeListener
import common.FeatureFlags
import rating.RatePrefs
import storage.FavIdsTypeToken
import store.FavoritesStore
import us.mods.girl.mod.R
import us.mods.girl.mod.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A non-null bundle means the activity is being recreated, so the singletons keep their
        // in-process values and are not reloaded over them.
        if(savedInstanceState==null){
            FeatureFlags.guideShown=getPreferences(MODE_PRIVATE).getBoolean("guide",false)
            RatePrefs.rated=getPreferences(MODE_PRIVATE).getBoolean("rate",false)
            val favsJson=getPreferences(MODE_PRIVATE).getString("favs","")
            // A missing or blank value leaves favoriteIds as it was; otherwise Gson parses the
            // JSON into the type the token describes.
            if(!favsJson.isNullOrBlank()){
                FavoritesStore.favoriteIds = Gson().fromJson(favsJson, FavIdsTypeToken().type)
            }
        }
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val navController = navHostFragment.navController

        binding.bottomNavView.setupWithNavController(navController)
       navController.addOnDestinationChangedListener(DestinationChangeListener(this))
    }
    companion object {
        const val REQUIRED_FLAG_OFF = 0
    }
}
