/*
 * Checks two rules. A Recipe must survive a Parcel round trip with all eight fields intact.
 * ExceptionHandler.handle must log each message at ERROR level to Logcat and to Crashlytics, and
 * record an exception with Crashlytics only when one is given.
 */
package com.sollenex.recipetryout

import android.os.Parcel
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sollenex.recipetryout.dto.Recipe
import com.sollenex.recipetryout.util.ExceptionHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun recipeComesBackWholeFromAParcel() {
        val recipe = Recipe("id-1", listOf("2 eggs", "milk"), listOf("Whisk"), "Omelette", 3.5f, "Soft", "file:///p.jpg", 42L)
        val parcel = Parcel.obtain()
        recipe.writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts at the first written field.
        parcel.setDataPosition(0)
        assertEquals(recipe, Recipe.CREATOR.createFromParcel(parcel))
    }

    @Test
    fun exceptionHandlerLogsEachMessageAndRecordsAGivenException() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Counts the recorded exceptions before the calls, because the Crashlytics instance is
        // shared, and the test needs the count to stay unchanged when no exception is given.
        val recorded = crashlytics.exceptions.size

        ExceptionHandler.handle("Kitchen", "Oven off")
        val plain = ShadowLog.getLogsForTag("Kitchen").last()
        assertEquals(Log.ERROR to "Oven off", plain.type to plain.msg)
        assertEquals("Oven off", crashlytics.logs.last())
        assertEquals(recorded, crashlytics.exceptions.size)

        val error = IllegalStateException("Burnt")
        ExceptionHandler.handle("Kitchen", "Smoke", error)
        // The given exception must be attached to the Logcat entry as its throwable.
        assertSame(error, ShadowLog.getLogsForTag("Kitchen").last().throwable)
        assertEquals("Smoke", crashlytics.logs.last())
        assertSame(error, crashlytics.exceptions.last())
    }
}
