/*
 * Collects a recipe's raw ingredients and directions as free text in two fields. Clear empties
 * both fields. Process copies both texts into a new ProcessedRecipeFragment's arguments, under
 * "ingredients" and "directions", and hands the switch to FragmentHelper. The view binding is
 * valid only from onCreateView until onDestroyView.
 */
package com.sollenex.recipetryout.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.sollenex.recipetryout.R
import com.sollenex.recipetryout.databinding.FragmentNewRecipeInputBinding
import com.sollenex.recipetryout.util.FragmentHelper

class NewRecipeInputFragment : Fragment(R.layout.fragment_new_recipe_input) {

    private var _binding: FragmentNewRecipeInputBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewRecipeInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClear.setOnClickListener {
            binding.etIngredients.text.clear()
            binding.etDirections.text.clear()
        }

        binding.btnProcess.setOnClickListener {
            val fragment = ProcessedRecipeFragment().apply {
                // The texts are copied to Strings at the moment of the click, so later edits to
                // the fields do not reach the new fragment.
                arguments = bundleOf(
                    "ingredients" to binding.etIngredients.text.toString(),
                    "directions" to binding.etDirections.text.toString()
                )
            }
            // tag is this fragment's own tag and can be null; FragmentHelper gets the current
            // fragment and the new one together.
            FragmentHelper.switchFragment(activity, this, fragment, tag)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment, which can outlive its view, keeps no reference to them.
        _binding = null
    }

    companion object {

        @JvmStatic
        fun newInstance() = NewRecipeInputFragment()
    }
}
