/*
 * Displays a recipe received as "ingredients" and "directions" string arguments, then lets the
 * user save it. onViewCreated builds the Recipe, which also adds a title and body view for each
 * non-blank section and shows the finish button. The button passes that Recipe to the view model.
 * A collector on the save-result flow navigates on success or shows a snackbar on failure. The
 * binding is valid only from onCreateView until onDestroyView.
 */
package com.sollenex.recipetryout.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.sollenex.recipetryout.R
import com.sollenex.recipetryout.databinding.FragmentProcessedRecipeBinding
import com.sollenex.recipetryout.dto.Recipe
import com.sollenex.recipetryout.util.DynamicElements
import com.sollenex.recipetryout.util.FragmentHelper
import com.sollenex.recipetryout.util.Style
import com.sollenex.recipetryout.viewmodel.InstructionsViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(Fragment::class)
class ProcessedRecipeFragment : Hilt_ProcessedRecipeFragment(R.layout.fragment_processed_recipe) {

    private var _binding: FragmentProcessedRecipeBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    internal val viewModel: InstructionsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProcessedRecipeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ingredientsArg = arguments?.getString("ingredients")
        val directionsArg = arguments?.getString("directions")
        // This must run after inflation because it adds views through the binding. The click
        // listener captures this one Recipe, so each tap saves the same object.
        val instructions: Recipe = addFormattedRecipe(ingredientsArg, directionsArg)

        binding.btnFinishCooking.setOnClickListener {
            viewModel.saveInstructions(instructions)
        }

        // Collection is tied to the view's lifecycle and is suspended while the view is below
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.saveInstructionsResult.collect { event ->
                when (event) {
                    is InstructionsViewModel.InstructionsSaveEvent.Success -> {
                        goToFeedbackScreen(event)
                        viewModel.successHandled()
                    }
                    is InstructionsViewModel.InstructionsSaveEvent.Failure ->
                        Snackbar.make(requireView(), R.string.error_saving_instructions, Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun goToFeedbackScreen(event: InstructionsViewModel.InstructionsSaveEvent.Success) {
        // The recipe comes from the success event, not the local instructions, and is stored under
        // the key "recipe".
        val fragment = FinishedCookingFragment.newInstance().apply {
            arguments = Bundle().apply {
                putParcelable("recipe", event.recipe)
            }
        }
        FragmentHelper.switchFragment(activity, this@ProcessedRecipeFragment, fragment, this@ProcessedRecipeFragment.tag)
    }

    private fun addFormattedRecipe(ingredients: String?, directions: String?): Recipe {
        val ingredientsList =
            ingredients?.let { createList(resources.getString(R.string.ingredients), it) }
                ?: emptyList()
        val directionsList =
            directions?.let { createList(resources.getString(R.string.directions), it, 60) }
                ?: emptyList()

        // The button is shown even when both lists are empty.
        binding.btnFinishCooking.visibility = View.VISIBLE

        return Recipe(
            ingredients = ingredientsList,
            directions = directionsList
        )
    }

    private fun createList(title: String, body: String, paddingTop: Int = 0): List<String> {
        val trimmedBody = body.trim()
        // For example, a body of "  \n " trims to blank, so no title or body is added.
        if (trimmedBody.isBlank()) return emptyList()
        // Collapse runs of blank lines so every entry is a non-empty line
        val textList = trimmedBody.replace("\\n+".toRegex(), "\n").split("\n")

        val linearLayout = binding.llRecipe

        linearLayout.addView(
            DynamicElements.createTitle(
                linearLayout.context,
                title,
                Style(16, paddingTop, 0, 30, 20F)
            )
        )
        linearLayout.addView(
            DynamicElements.createBody(
                linearLayout.context,
                textList,
                Style(fontSize = 18F)
            ))

        // The displayed lines and the saved lines are the same list, so what is saved matches what
        // is shown.
        return textList
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view hierarchy is not retained.
        _binding = null
    }
}
