package com.sollenex.recipetryout

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.firebase.ui.auth.SignInActivity
import com.sollenex.recipetryout.ui.MainActivity
import com.sollenex.recipetryout.ui.RecipeActivity
import java.time.Duration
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
        // The past recipes load in the background: run the main looper until more than the
        // toolbar shows, for 10 s at most.
        val deadline = System.currentTimeMillis() + 10_000
        while (texts(recipes.window.decorView).size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }

        println("Activity: ${recipes.javaClass.name}")
        recipes.supportFragmentManager.fragments.filter { it.isVisible }
            .forEach { println("Fragment: ${it.javaClass.name}") }
        texts(recipes.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf("${view.javaClass.simpleName}: ${view.text}")
        else -> emptyList()
    }
}
