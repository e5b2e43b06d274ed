/*
 * Thin layer injected with the singleton FirebaseDao; each method forwards straight to the
 * matching DAO method and returns its Resource unchanged.
 */
package com.sollenex.recipetryout.db

import com.sollenex.recipetryout.dto.Recipe
import com.sollenex.recipetryout.util.Resource
import javax.inject.Inject

class RecipeRepository @Inject constructor(
    private val firebaseDao: FirebaseDao,
) {
    suspend fun getPastRecipes(): Resource<List<Recipe>> = firebaseDao.getPastRecipes()

    suspend fun saveFeedback(feedback: Recipe): Resource<Boolean> = firebaseDao.saveFeedback(feedback)

    suspend fun saveInstructions(instructions: Recipe): Resource<Recipe> = firebaseDao.saveInstructions(instructions)

}
