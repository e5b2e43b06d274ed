/*
 * Builds views in code: a bold, all-caps title TextView and a vertical list in which each string
 * becomes a row with a checkbox and its text. Both read padding and font size from a Style, but
 * the body uses only its font size and bottom padding.
 */
package com.sollenex.recipetryout.util

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

object DynamicElements {
    fun createTitle(context: Context, title: String, style: Style): TextView {
        return TextView(context).apply {
            setPadding(style.paddingLeft, style.paddingTop, style.paddingRight, style.paddingBottom)
            textSize = style.fontSize
            isAllCaps = true
            text = title
            setTypeface(null, Typeface.BOLD)
        }
    }

    fun createBody(context: Context, list: List<String>, style: Style): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL

            // Each item gets its own LinearLayout, which is horizontal by default, so the checkbox
            // added first sits to the left of its text.
            list.forEach { item ->
                val linearLayout = LinearLayout(context)
                linearLayout.setPadding(0,10,0,10)

                val instruction = TextView(context).apply {
                    textSize = style.fontSize
                    text = item
                    setLineSpacing(16F, 1F)
                    setPadding(16, 0, 0, style.paddingBottom)
                }
                val checkbox = CheckBox(context).apply {
                    // Strike through the item text while it is checked
                    setOnClickListener {
                        // A CheckBox toggles before its click listener runs, so isChecked here is
                        // the new state; changing it with setChecked in code does not update the
                        // strike.
                        instruction.paintFlags = if (isChecked) {
                            instruction.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                        } else {
                            // OR sets and AND-with-inverse clears only the strike flag, leaving
                            // the TextView's other paint flags as they were.
                            instruction.paintFlags.and(Paint.STRIKE_THRU_TEXT_FLAG.inv())
                        }
                    }
                }

                linearLayout.addView(checkbox)
                linearLayout.addView(instruction)
                this.addView(linearLayout)
            }
        }
    }
}
