package com.sollenex.recipetryout

import com.bumptech.glide.module.AppGlideModule

/**
 * Uses Glide's default configuration; no options are overridden here.
 */
class RecipeGlideModule : AppGlideModule()
