/*
 * Hilt module that supplies one app-wide FirebaseDao and builds the RecipeRepository from that
 * same instance, so every injection point shares a single DAO.
 */
package com.sollenex.recipetryout

import com.sollenex.recipetryout.db.FirebaseDao
import com.sollenex.recipetryout.db.RecipeRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Singleton
    @Provides
    fun provideFirebaseDao() = FirebaseDao()

    @Singleton
    @Provides
    fun provideRecipeRepository(firebaseDao: FirebaseDao) = RecipeRepository(firebaseDao)
}
