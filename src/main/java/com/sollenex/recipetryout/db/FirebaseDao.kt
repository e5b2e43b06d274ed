/*
 * Reads and writes the signed-in user's recipes in Firestore under users/{uid}/recipes. Each
 * public method runs inside coroutineScope, awaits the Firestore task and wraps the result in
 * Resource.Success. A missing user or any thrown exception is logged through ExceptionHandler and
 * turned into Resource.Error instead of propagating. saveInstructions creates a new document and
 * returns the recipe stamped with its id, which saveFeedback then uses to overwrite that same
 * document.
 */
package com.sollenex.recipetryout.db

import com.sollenex.recipetryout.dto.Recipe
import com.sollenex.recipetryout.util.ExceptionHandler
import com.sollenex.recipetryout.util.Resource
import com.firebase.ui.auth.AuthUI
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await

class FirebaseDao {

    private val tag = FirebaseDao::class.qualifiedName ?: "FirebaseDao"

    private val firestore = Firebase.firestore
    /**
     * Read once when the DAO is constructed; all three methods use this captured value rather than
     * asking the auth instance on each call.
     */
    private val currentUser = AuthUI.getInstance().auth.currentUser

    private val userCollection = "users"
    private val recipeCollection = "recipes"

    suspend fun getPastRecipes(): Resource<List<Recipe>> {
        return coroutineScope {
            try {
                val currentUser = currentUser
                if (currentUser == null) {
                    return@coroutineScope handleUnauthenticatedUser()
                } else {
                    // Results come back newest first by createdAt, with each document mapped onto
                    // Recipe.
                    return@coroutineScope firestore.collection(userCollection)
                        .document(currentUser.uid)
                        .collection(recipeCollection)
                        .orderBy("createdAt", Query.Direction.DESCENDING)
                        .get()
                        .await()
                        .mapNotNull { document -> document.toObject(Recipe::class.java) }
                        .run { Resource.Success(this) }
                }
            } catch (e: Exception) {
                ExceptionHandler.handle(tag, "Error fetching past recipes", e)
            }
            // Reached only after the catch block has logged an exception; callers get an Error
            // with no payload.
            Resource.Error()
        }
    }

    suspend fun saveInstructions(instructions: Recipe): Resource<Recipe> {
        return coroutineScope {
            try {
                val currentUser = currentUser
                if (currentUser == null) {
                    return@coroutineScope handleUnauthenticatedUser()
                } else {
                    val document =
                        firestore.collection(userCollection)
                            .document(currentUser.uid)
                            .collection(recipeCollection)
                            .document()
                    // The id is taken from the freshly generated document reference before
                    // writing, so both the stored and the returned recipe carry it.
                    val instructionWithNewId = instructions.copy(id = document.id)
                    return@coroutineScope document.set(instructionWithNewId)
                        .await()
                        .run { Resource.Success(instructionWithNewId) }
                }
            } catch (e: Exception) {
                ExceptionHandler.handle(tag, "Error while saving instructions", e)
            }
            Resource.Error()
        }
    }

    suspend fun saveFeedback(recipe: Recipe): Resource<Boolean> {
        return coroutineScope {
            try {
                val currentUser = currentUser
                if (currentUser == null) {
                    return@coroutineScope handleUnauthenticatedUser()
                } else {
                    // set replaces the whole document at recipe.id, so the recipe passed in must
                    // be complete, not just its feedback fields.
                    return@coroutineScope firestore.collection(userCollection)
                        .document(currentUser.uid)
                        .collection(recipeCollection)
                        .document(recipe.id)
                        .set(recipe)
                        .await()
                        .run { Resource.Success(true) }
                }
            } catch (e: Exception) {
                ExceptionHandler.handle(tag, "Error while saving feedback", e)
            }
            Resource.Error()
        }
    }

    /**
     * Generic so it can serve as the Error result for each of the three return types.
     */
    private fun <T> handleUnauthenticatedUser(): Resource.Error<T> {
        ExceptionHandler.handle(tag, "User is not logged in")
        return Resource.Error()
    }
}
