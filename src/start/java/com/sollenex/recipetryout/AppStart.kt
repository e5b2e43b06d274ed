package com.sollenex.recipetryout

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.firebase.ui.auth.SignInActivity
import com.sollenex.recipetryout.ui.MainActivity
import com.sollenex.recipetryout.ui.RecipeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric, which stands in for the device, doing the host's part only:
 * Android's launcher starts MainActivity, the sign-in screen that it asks for runs and its result
 * goes back, the activity that MainActivity then asks for starts, and the main looper runs. Then it
 * prints what shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val signIn = shadowOf(main).nextStartedActivityForResult
        val signInScreen = Robolectric.buildActivity(SignInActivity::class.java, signIn.intent).setup().get()
        shadowOf(main).receiveResult(signIn.intent, shadowOf(signInScreen).resultCode, shadowOf(signInScreen).resultIntent)

        val recipes = Robolectric.buildActivity(RecipeActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        println("Activity: ${recipes.javaClass.name}")
        recipes.supportFragmentManager.fragments.filter { it.isVisible }
            .forEach { println("Fragment: ${it.javaClass.name}") }
        printTexts(recipes.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
