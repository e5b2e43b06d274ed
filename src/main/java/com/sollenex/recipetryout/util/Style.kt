/*
 * Padding in pixels and text size for dynamic views; defaults give no padding and 16.
 */
package com.sollenex.recipetryout.util

data class Style(val paddingLeft: Int = 0, val paddingTop: Int = 0, val paddingRight: Int = 0, val paddingBottom: Int = 0, val fontSize: Float = 16F)
