/*
 * Saves a recipe through RecipeRepository on the IO dispatcher and exposes the outcome as a
 * StateFlow of events. Each save moves the state to Loading, then to Success with the returned
 * recipe or to Failure. Because a StateFlow keeps its latest value, a screen that starts
 * collecting later still receives a pending Success, which is why the screen calls successHandled
 * to reset the state to Empty.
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

class InstructionsViewModel @Inject constructor(private val recipeRepository: RecipeRepository) : ViewModel() {
    // StateFlow to represent the loading state
    private val _saveInstructionsResult = MutableStateFlow<InstructionsSaveEvent>(InstructionsSaveEvent.Empty)
    val saveInstructionsResult: StateFlow<InstructionsSaveEvent> = _saveInstructionsResult

    sealed class InstructionsSaveEvent {
        class Success(val recipe: Recipe): InstructionsSaveEvent()
        object Failure: InstructionsSaveEvent()
        object Loading: InstructionsSaveEvent()
        /**
         * Empty is both the initial state and the state after successHandled.
         */
        object Empty: InstructionsSaveEvent()
    }

    fun saveInstructions(instructions: Recipe) {
        // Each call starts its own coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            _saveInstructionsResult.value = InstructionsSaveEvent.Loading
            when(val response = recipeRepository.saveInstructions(instructions)) {
                is Resource.Success -> {
                    _saveInstructionsResult.value = InstructionsSaveEvent.Success(response.data!!)
                }
                is Resource.Error -> _saveInstructionsResult.value = InstructionsSaveEvent.Failure
            }
        }
    }

    /**
     * Called once the screen has acted on a Success, so that a view recreated later does not act
     * on it again.
     */
    fun successHandled() {
        _saveInstructionsResult.value = InstructionsSaveEvent.Empty
    }
}
