/*
 * Saves a Recipe through the repository on the IO dispatcher and reports progress to observers as
 * a RecipeSaveEvent held in a StateFlow, starting from Empty.
 */
package com.sollenex.recipetryout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollenex.recipetryout.db.RecipeRepository
import com.sollenex.recipetryout.dto.Recipe
import com.sollenex.recipetryout.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RecipeSaveViewModel @Inject constructor(
    private val recipeRepository: RecipeRepository
) : ViewModel(){

    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _savedRecipeResult = MutableStateFlow<RecipeSaveEvent>(RecipeSaveEvent.Empty)
    val savedRecipeResult: StateFlow<RecipeSaveEvent> = _savedRecipeResult

    /**
     * Each state is a singleton object, so observers compare by identity and a StateFlow skips a
     * repeated equal value.
     */
    sealed class RecipeSaveEvent {
        object Success: RecipeSaveEvent()
        object Failure: RecipeSaveEvent()
        object Loading: RecipeSaveEvent()
        object Empty: RecipeSaveEvent()
    }

    fun saveFeedback(feedback: Recipe){
        viewModelScope.launch(Dispatchers.IO) {
            // Setting Loading first means two saves in a row still emit, since Success follows a
            // different value.
            _savedRecipeResult.value = RecipeSaveEvent.Loading
            val result = recipeRepository.saveFeedback(feedback)

            if(result is Resource.Success){
                _savedRecipeResult.value = RecipeSaveEvent.Success
                return@launch
            }

            // A result that is neither Success nor Error leaves the state at Loading.
            if(result is Resource.Error){
                _savedRecipeResult.value = RecipeSaveEvent.Failure
                return@launch
            }
        }
    }
}
