/*
 * Shows the signed-in user's past recipes by collecting RecipeFetchViewModel's fetchRecipesResult
 * while the view is at least started. A Success with recipes installs a new PastRecipesAdapter. A
 * Success with none hides the list and inflates an empty-state layout whose button, like the
 * floating add button, opens NewRecipeInputFragment. A Failure shows a long Snackbar. Each row
 * fills its title, rating, note and picture, then rebuilds an ingredients and a directions section
 * with DynamicElements.
 */
package com.sollenex.recipetryout.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.sollenex.recipetryout.GlideApp
import com.sollenex.recipetryout.R
import com.sollenex.recipetryout.databinding.FragmentEmptyRecipeListBinding
import com.sollenex.recipetryout.databinding.FragmentPastRecipesBinding
import com.sollenex.recipetryout.databinding.ItemPastRecipeBinding
import com.sollenex.recipetryout.dto.Recipe
import com.sollenex.recipetryout.util.DynamicElements
import com.sollenex.recipetryout.util.FragmentHelper
import com.sollenex.recipetryout.util.Style
import com.sollenex.recipetryout.viewmodel.RecipeFetchViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * Naming Fragment here lets the class extend the Hilt-generated Hilt_PastRecipesFragment directly,
 * and that base class performs the injection the view model relies on.
 */
@AndroidEntryPoint(Fragment::class)
class PastRecipesFragment : Hilt_PastRecipesFragment(R.layout.fragment_past_recipes) {

    private var _binding: FragmentPastRecipesBinding? = null

    private val binding get() = _binding!!

    /**
     * viewModels() scopes the model to this fragment, so it and its flow survive a view being
     * destroyed and recreated.
     */
    private val viewModel: RecipeFetchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPastRecipesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabAddRecipe.setOnClickListener { openNewRecipeInput() }

        // The block is tied to the view's lifecycle. It pauses below STARTED and is cancelled when
        // the view is destroyed, so binding is never read after onDestroyView nulls it.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each event is handled on its own. A later Success replaces the adapter instead of
            // merging into it, and a Failure leaves whatever is already shown.
            viewModel.fetchRecipesResult.collect { event ->
                when (event) {
                    is RecipeFetchViewModel.RecipeLoadEvent.Success ->
                        if (event.data.isEmpty()) showEmptyState()
                        else binding.rvPastRecipes.adapter = PastRecipesAdapter(event.data)
                    is RecipeFetchViewModel.RecipeLoadEvent.Failure ->
                        Snackbar.make(view, R.string.error_fetching_recipes, Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Runs only for an empty successful fetch, and the fragment leaves the RecyclerView GONE
     * afterwards.
     */
    private fun showEmptyState() {
        binding.rvPastRecipes.visibility = View.GONE
        // Inflates with attachToRoot true, so the empty-state views are added into binding.root
        // next to the hidden list.
        FragmentEmptyRecipeListBinding.inflate(layoutInflater, binding.root, true)
            .btnCta.setOnClickListener { openNewRecipeInput() }
    }

    private fun openNewRecipeInput() {
        // Used by both the floating add button and the empty state's call-to-action, so both lead
        // to the same input screen.
        FragmentHelper.switchFragment(activity, this, NewRecipeInputFragment.newInstance(), tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The list is fixed for this adapter's life; new data arrives as a whole new adapter.
     */
    private class PastRecipesAdapter(private val recipes: List<Recipe>) :
        RecyclerView.Adapter<PastRecipesAdapter.ViewHolder>() {

        class ViewHolder(val binding: ItemPastRecipeBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemPastRecipeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = recipes.size

        /**
         * Runs again each time a row is recycled, so every field of the row is set from the recipe
         * at this position.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
            val recipe = recipes[position]
            val context = root.context
            tvTitle.text = recipe.title
            rbRating.rating = recipe.rating
            tvNote.text = recipe.note
            GlideApp.with(ivRecipeImage).load(recipe.pictureUrl).into(ivRecipeImage)

            // The sections as ProcessedRecipeFragment lays them out; an empty one is left out.
            llInstructions.removeAllViews()
            // removeAllViews just above is needed because a recycled row still holds the sections
            // of its previous recipe. For example, ingredients ["rice"] with empty directions
            // passes the filter for Ingredients only, so the row gets one title and one body.
            listOf(R.string.ingredients to recipe.ingredients, R.string.directions to recipe.directions)
                .filter { (_, lines) -> lines.isNotEmpty() }
                .forEach { (title, lines) ->
                    llInstructions.addView(
                        DynamicElements.createTitle(context, context.getString(title), Style(16, 0, 0, 30, 20F))
                    )
                    // The body receives the section's whole list of lines at once, not one view
                    // per line.
                    llInstructions.addView(DynamicElements.createBody(context, lines, Style(fontSize = 18F)))
                }
        }
    }

    companion object {

        /**
         * Takes no arguments; the fragment reads its data from the view model, not from a bundle.
         */
        @JvmStatic
        fun newInstance() = PastRecipesFragment()
    }
}
