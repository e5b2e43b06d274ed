/*
 * Shows the recipe screen: it inflates its view binding layout, loads a banner ad into it, and on
 * first creation adds PastRecipesFragment to the fcRecipes container. Hilt injects dependencies
 * through the generated Hilt_RecipeActivity base class.
 */
package com.sollenex.recipetryout.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.sollenex.recipetryout.R
import com.sollenex.recipetryout.databinding.ActivityRecipeMainBinding
import com.sollenex.recipetryout.ui.fragment.PastRecipesFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class RecipeActivity : Hilt_RecipeActivity() {
    private lateinit var binding: ActivityRecipeMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before loadAds, which reads binding.adView.
        binding = ActivityRecipeMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadAds()
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState != null) return
        val newFragment = PastRecipesFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        // The tag is this activity's qualified name, not the fragment's.
        transaction.add(R.id.fcRecipes, newFragment, RecipeActivity::class.qualifiedName)
        transaction.commit()
    }

    private fun loadAds() {
        // Initialization is started with an empty completion callback, and the ad request below
        // does not wait for it.
        MobileAds.initialize(this@RecipeActivity) {}
        // Requests from the listed device ids are served as test ads.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(
                listOf("1C213D4127332A819A926C53C3E433D5")
            ).build()
        )
        binding.adView.loadAd(AdRequest.Builder().build())
    }
}
