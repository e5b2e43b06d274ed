/*
 * Shows the new fragment in R.id.fcRecipes by hiding the current one rather than replacing it, so
 * the old fragment keeps its state and a back press reverses the transaction.
 */
package com.sollenex.recipetryout.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.sollenex.recipetryout.R

object FragmentHelper {

    // Caller Fragment switches to Callee Fragment on Called Activity
    fun switchFragment(activity: FragmentActivity?, currentFragment: Fragment, newFragment: Fragment, tag: String?) {
        // With a null activity nothing is committed.
        val fm = activity?.supportFragmentManager
        fm?.apply {
            val transaction = beginTransaction()
            transaction.addToBackStack(tag)
            transaction.hide(currentFragment)
            transaction.add(R.id.fcRecipes, newFragment, tag)
            transaction.commit()
        }
    }
}
