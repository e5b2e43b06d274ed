/*
 * Registers the app-level module that Glide's annotation processor looks for.
 */
package com.sollenex.recipetryout

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class RecipeGlideModule : AppGlideModule()
