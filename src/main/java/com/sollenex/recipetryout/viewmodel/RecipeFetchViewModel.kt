/*
 * Loads past recipes once, when the ViewModel is created, and publishes the result as a StateFlow:
 * Empty until the repository answers, then Success with the list or Failure. No public method
 * reloads, so a screen only gets a fresh fetch from a new ViewModel instance.
 */
package com.sollenex.recipetryout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollenex.recipetryout.db.RecipeRepository
import com.sollenex.recipetryout.dto.Recipe
import com.sollenex.recipetryout.util.Resource

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RecipeFetchViewModel @Inject constructor(private val recipeRepository: RecipeRepository) : ViewModel() {
    // StateFlow to represent the loading state
    private val _fetchRecipesResult = MutableStateFlow<RecipeLoadEvent>(RecipeLoadEvent.Empty)
    val fetchRecipesResult: StateFlow<RecipeLoadEvent> = _fetchRecipesResult

    /**
     * Initializers run in source order, so _fetchRecipesResult already exists when the fetch
     * writes to it.
     */
    init {
        fetchPastRecipes()
    }

    sealed class RecipeLoadEvent {
        object Empty : RecipeLoadEvent()
        class Success(val data: List<Recipe>): RecipeLoadEvent()
        object Failure : RecipeLoadEvent()
    }

    private fun fetchPastRecipes() {
        viewModelScope.launch(Dispatchers.IO) {
            when(val response = recipeRepository.getPastRecipes()) {
                is Resource.Success -> {
                    _fetchRecipesResult.value = RecipeLoadEvent.Success(response.data!!)
                }
                is Resource.Error -> _fetchRecipesResult.value = RecipeLoadEvent.Failure
            }
        }
    }
}
