/*
 * Runs each user-facing job of the app under Robolectric, against the in-memory FirebaseAuth,
 * Crashlytics and AdMob classes in stubs. Before each test a new random user is signed in; tests
 * that need a failure set the user back to null. They drive screens by clicking views, then check
 * the visible texts, the documents under users/<uid>/recipes and the Crashlytics logs. Work
 * finishes off the main thread, so waitFor idles the main looper in 20 ms steps until a condition
 * holds or 10 s pass. The helpers chain together: openInput taps the add button, process fills and
 * submits the input, cook finishes cooking, and shown() returns the last visible fragment.
 */
package com.sollenex.recipetryout

import android.Manifest.permission.CAMERA
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Paint
import android.net.Uri
import android.os.Environment.DIRECTORY_PICTURES
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.firebase.ui.auth.SignInActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.sollenex.recipetryout.databinding.FragmentFinishedCookingBinding
import com.sollenex.recipetryout.databinding.FragmentNewRecipeInputBinding
import com.sollenex.recipetryout.databinding.FragmentProcessedRecipeBinding
import com.sollenex.recipetryout.databinding.ItemPastRecipeBinding
import com.sollenex.recipetryout.dto.Recipe
import com.sollenex.recipetryout.ui.MainActivity
import com.sollenex.recipetryout.ui.RecipeActivity
import com.sollenex.recipetryout.ui.fragment.FinishedCookingFragment
import com.sollenex.recipetryout.ui.fragment.NewRecipeInputFragment
import com.sollenex.recipetryout.ui.fragment.PastRecipesFragment
import com.sollenex.recipetryout.ui.fragment.ProcessedRecipeFragment
import com.sollenex.recipetryout.util.FragmentHelper
import java.io.File
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Each job of the app from its start, through its own activities, fragments, view models and DAO. */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {

    /**
     * The same FirebaseAuth the app reads; setting currentUser is how tests sign in or out.
     */
    private val auth = AuthUI.getInstance().auth
    /**
     * A shared instance, so assertions read only the newest entries with last().
     */
    private val crashlytics = FirebaseCrashlytics.getInstance()
    /**
     * A random uid gives each test its own users/<uid>/recipes collection to write and read.
     */
    private val uid = UUID.randomUUID().toString()
    /**
     * The collection that stored() reads and that pastRecipesShowNewestFirst seeds directly.
     */
    private val recipes = Firebase.firestore.collection("users").document(uid).collection("recipes")

    @Before
    fun signIn() {
        // Runs before every test; failure tests null the user after this.
        auth.currentUser = FirebaseUser(uid)
        // Each test has new app folders, as a new process would: drop the paths FileProvider keeps.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Glide loads a picture on its own threads: they end with the test, not in the next one's app. */
    @After
    fun stopGlide() = Glide.tearDown()

    @Test
    fun signInOpensRecipesAndReportsAFailure() {
        // With no user, MainActivity starts the sign-in screen, which becomes nextStartedActivity.
        auth.currentUser = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val signIn = shadowOf(main).nextStartedActivity

        // A cancelled sign-in must start nothing.
        shadowOf(main).receiveResult(signIn, RESULT_CANCELED, null)
        assertNull(shadowOf(main).nextStartedActivity)

        val error = Exception("Sign-in refused")
        // An IdpResponse carrying an error under "extra_idp_response" counts as failed even with
        // RESULT_OK, so the error is logged and recorded but nothing starts.
        val failure = Intent().putExtra("extra_idp_response", IdpResponse(error))
        shadowOf(main).receiveResult(signIn, RESULT_OK, failure)
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals("Couldn't authenticate", crashlytics.logs.last())
        assertSame(error, crashlytics.exceptions.last())

        // Running the sign-in screen signs a user in and returns its own result, after which
        // MainActivity starts RecipeActivity.
        val screen = Robolectric.buildActivity(SignInActivity::class.java, signIn).setup().get()
        shadowOf(main).receiveResult(signIn, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals(RecipeActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertNotNull(auth.currentUser)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun pastRecipesShowNewestFirst() {
        // createdAt 1 here and 2 below, so "newer" must come first; the second recipe leaves its
        // ingredient and direction lists at their defaults.
        recipes.document("older").set(Recipe("older", listOf("rice"), listOf("Boil"), "Pilaf", 3f, "Too dry", "", 1L))
        recipes.document("newer").set(Recipe("newer", title = "Risotto", rating = 4.5f, note = "Creamy", createdAt = 2L))
        val list = startRecipes().requireViewById<RecyclerView>(R.id.rvPastRecipes)
        waitFor { list.childCount == 2 }

        // Row 0 is Risotto and row 1 is Pilaf, in display order.
        val rows = (0 until 2).map { ItemPastRecipeBinding.bind(list.getChildAt(it)) }
        assertEquals(listOf("Risotto", "Pilaf"), rows.map { it.tvTitle.text.toString() })
        assertEquals(listOf(4.5f, 3f), rows.map { it.rbRating.rating })
        assertEquals(listOf("Creamy", "Too dry"), rows.map { it.tvNote.text.toString() })
        // Only Pilaf has lines, so only its row gets both sections; Risotto's empty lists leave
        // llInstructions with no text.
        assertEquals(listOf("Ingredients", "rice", "Directions", "Boil"), rows[1].llInstructions.texts())
        assertEquals(emptyList<String>(), rows[0].llInstructions.texts())
    }

    @Test
    fun noRecipesShowTheEmptyStateThatLeadsToTheInput() {
        val activity = startRecipes()
        // findViewById gives null until the empty-state layout has been inflated, hence the safe
        // call.
        waitFor { activity.findViewById<View>(R.id.btnCta)?.isShown == true }
        assertFalse(activity.requireViewById<View>(R.id.rvPastRecipes).isShown)
        activity.requireViewById<View>(R.id.btnCta).performClick()
        waitFor { activity.shown() is NewRecipeInputFragment }
    }

    @Test
    fun failedFetchIsShown() {
        // Without a user the fetch fails, so the Snackbar's error text must appear.
        auth.currentUser = null
        val activity = startRecipes()
        waitFor { activity.getString(R.string.error_fetching_recipes) in activity.window.decorView.texts() }
    }

    @Test
    fun bannerAdIsLoaded() {
        val activity = startRecipes()
        // A non-null request means the activity called loadAd; the stub AdView keeps that request
        // instead of showing an ad.
        assertNotNull(activity.requireViewById<AdView>(R.id.adView).request)
        assertTrue(MobileAds.isInitialized)
        // Checks that the activity configured exactly this one test device id.
        assertEquals(listOf("1CBC71052B4FD281F3438070AD6CCEFA"), MobileAds.requestConfiguration.testDeviceIds)
    }

    @Test
    fun inputIsClearedOrProcessedIntoTheChecklist() {
        val activity = startRecipes()
        val input = openInput(activity)
        input.etIngredients.setText("flour")
        input.etDirections.setText("Knead")
        input.btnClear.performClick()
        assertEquals("", input.etIngredients.text.toString())
        assertEquals("", input.etDirections.text.toString())

        // Each newline-separated line becomes its own row: 2 ingredients and 3 directions give 7
        // texts, including the two section titles.
        input.etIngredients.setText("2 eggs\n1 cup milk")
        input.etDirections.setText("Whisk\nPour\nBake")
        input.btnProcess.performClick()
        waitFor { activity.shown() is ProcessedRecipeFragment }
        val checklist = FragmentProcessedRecipeBinding.bind(activity.shown()!!.requireView()).llRecipe
        assertEquals(
            listOf("Ingredients", "2 eggs", "1 cup milk", "Directions", "Whisk", "Pour", "Bake"),
            checklist.texts()
        )
    }

    @Test
    fun checklistCollapsesBlankLinesLeavesOutABlankSectionAndStrikesCheckedRows() {
        // "flour\n\n\nsugar\n" keeps only flour and sugar. The directions " \n\n " hold nothing
        // but blanks, so their section is left out entirely.
        val checklist = process(startRecipes(), "flour\n\n\nsugar\n", " \n\n ").llRecipe
        assertEquals(listOf("Ingredients", "flour", "sugar"), checklist.texts())

        // Child 1 of llRecipe is the ingredients body, and its first row holds a CheckBox followed
        // by the row's TextView.
        val row = (checklist.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup
        val checkbox = row.getChildAt(0) as CheckBox
        val text = row.getChildAt(1) as TextView
        // Checking strikes the row's text through; the second click clears the flag again.
        checkbox.performClick()
        assertTrue(text.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        checkbox.performClick()
        assertEquals(0, text.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
    }

    @Test
    fun finishCookingStoresTheRecipeAndOpensTheFeedbackOnce() {
        // The controller is kept so the activity can be recreated later in this test.
        val screen = Robolectric.buildActivity(RecipeActivity::class.java).setup()
        val activity = screen.get()
        process(activity, "rice", "Boil").btnFinishCooking.performClick()
        waitFor { activity.shown() is FinishedCookingFragment }

        // The recipe handed to the feedback screen has been given a new, non-empty id.
        val saved = activity.shown()!!.requireArguments().getParcelable<Recipe>("recipe")!!
        assertTrue(saved.id.isNotEmpty())
        // Only the id, ingredients and directions are set at this point; every other field keeps
        // its default, and that recipe is the only stored document.
        assertEquals(Recipe(saved.id, listOf("rice"), listOf("Boil")), saved)
        assertEquals(listOf(saved), stored())

        // Turning the device recreates the activity and its fragments: each screen stays single.
        val turned = screen.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = turned.supportFragmentManager.fragments
        assertEquals(1, fragments.count { it is PastRecipesFragment })
        assertEquals(1, fragments.count { it is FinishedCookingFragment })
    }

    @Test
    fun failedInstructionsSaveIsShown() {
        // Without a user, storing the recipe on Finish Cooking fails and the error text must show.
        auth.currentUser = null
        val activity = startRecipes()
        process(activity, "rice", "Boil").btnFinishCooking.performClick()
        waitFor { activity.getString(R.string.error_saving_instructions) in activity.window.decorView.texts() }
    }

    @Test
    fun takenPictureIsUploadedUnderTheUserAndSavedWithTheFeedback() {
        val activity = startRecipes()
        val fragment = cook(activity)
        val feedback = FragmentFinishedCookingBinding.bind(fragment.requireView())
        // Tapping the camera area first asks for the CAMERA permission.
        feedback.llCamera.performClick()

        // The device's part: the user grants the camera, which writes the picture.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(CAMERA), request.requestedPermissions)
        shadowOf(activity.application).grantPermissions(CAMERA)
        // The grant is fed back by hand, since Robolectric shows no permission dialog.
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(CAMERA), intArrayOf(PERMISSION_GRANTED))
        val camera = shadowOf(activity).nextStartedActivityForResult
        // The picture's name is the last segment of the output Uri the app gave the camera.
        val name = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
        val picture = byteArrayOf(1, 2, 3, 4)
        // Writes the picture bytes where that name lands under the app's pictures folder, as a
        // camera would.
        File(activity.getExternalFilesDir(DIRECTORY_PICTURES), "com.sollenex.recipetryout/$name").writeBytes(picture)
        shadowOf(activity).receiveResult(camera.intent, RESULT_OK, null)
        // After a picture is taken the fragment clears llCamera's background.
        assertNull(feedback.llCamera.background)

        // Reads the private storageUri by reflection and waits until the upload has set it, so the
        // saved recipe carries the picture's URL.
        val storageUri = FinishedCookingFragment::class.java.getDeclaredField("storageUri").apply { isAccessible = true }
        waitFor { storageUri.get(fragment) != null }
        feedback.etRecipeTitle.setText("Risotto")
        feedback.btnSave.performClick()
        waitFor { activity.shown() is PastRecipesFragment }
        val pictureUrl = stored().single().pictureUrl
        // The URL ends in <uid>/<name>, so uploads are filed per user. The bytes read back from
        // its path must equal those written.
        assertTrue(pictureUrl.endsWith("$uid/$name"))
        assertArrayEquals(picture, File(Uri.parse(pictureUrl).path!!).readBytes())
    }

    @Test
    fun failedUploadAndMissingPictureAreReported() {
        val activity = startRecipes()
        val processed = process(activity, "rice", "Boil")
        // Signing out here, after the input was processed, lets the later picture upload fail.
        auth.currentUser = null
        processed.btnFinishCooking.performClick()
        waitFor { activity.shown() is FinishedCookingFragment }
        shadowOf(activity.application).grantPermissions(CAMERA)
        val camera = FragmentFinishedCookingBinding.bind(activity.shown()!!.requireView()).llCamera

        camera.performClick()
        // A cancelled camera result is only logged.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, RESULT_CANCELED, null)
        assertEquals("Couldn't take picture", crashlytics.logs.last())

        camera.performClick()
        val shot = shadowOf(activity).nextStartedActivityForResult.intent
        val name = shot.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
        File(activity.getExternalFilesDir(DIRECTORY_PICTURES), "com.sollenex.recipetryout/$name").writeBytes(byteArrayOf(1))
        shadowOf(activity).receiveResult(shot, RESULT_OK, null)
        // The upload without a user must end in this toast.
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.error_upload_picture) }
    }

    @Test
    fun feedbackIsSavedOnTheSameRecipeOnlyWithATitleThenListed() {
        val activity = startRecipes()
        val saved = cook(activity).requireArguments().getParcelable<Recipe>("recipe")!!
        val feedback = FragmentFinishedCookingBinding.bind(activity.shown()!!.requireView())
        // Save starts disabled and stays disabled while the title is blank; the two spaces below
        // disable it again.
        assertFalse(feedback.btnSave.isEnabled)
        feedback.etRecipeTitle.setText("Pilaf")
        assertTrue(feedback.btnSave.isEnabled)
        feedback.etRecipeTitle.setText("  ")
        assertFalse(feedback.btnSave.isEnabled)

        feedback.etRecipeTitle.setText("Pilaf")
        feedback.rbRecipeRating.rating = 4f
        feedback.etRecipeNote.setText("More salt")
        val before = System.currentTimeMillis()
        feedback.btnSave.performClick()
        waitFor { activity.shown() is PastRecipesFragment }

        val stored = stored().single()
        // createdAt is taken from the stored copy, because it is set at save time; it is then
        // checked to be no earlier than the click.
        assertEquals(saved.copy(title = "Pilaf", rating = 4f, note = "More salt", createdAt = stored.createdAt), stored)
        assertTrue(stored.createdAt >= before)
        // The in-app review step fails under Robolectric; its failure is logged, and the save
        // still goes on to the list.
        assertEquals("In app review failed", crashlytics.logs.last())
        val list = activity.requireViewById<RecyclerView>(R.id.rvPastRecipes)
        waitFor { list.childCount == 1 }
        assertEquals("Pilaf", ItemPastRecipeBinding.bind(list.getChildAt(0)).tvTitle.text.toString())
    }

    @Test
    fun failedFeedbackSaveIsShown() {
        auth.currentUser = null
        val activity = startRecipes()
        waitFor { activity.shown() is PastRecipesFragment }
        // The "lost" recipe was never stored, and with no user its save must fail.
        val fragment = FinishedCookingFragment.newInstance().apply { arguments = bundleOf("recipe" to Recipe("lost")) }
        // Switches straight to the feedback screen with a null tag, skipping input and processing.
        FragmentHelper.switchFragment(activity, activity.shown()!!, fragment, null)
        waitFor { activity.shown() is FinishedCookingFragment }
        val feedback = FragmentFinishedCookingBinding.bind(fragment.requireView())
        feedback.etRecipeTitle.setText("Pilaf")
        feedback.btnSave.performClick()
        waitFor { activity.getString(R.string.error_saving_feedback) in activity.window.decorView.texts() }
    }

    /**
     * setup() moves the activity through create, start and resume.
     */
    private fun startRecipes() = Robolectric.buildActivity(RecipeActivity::class.java).setup().get()

    /**
     * The last visible fragment in the manager's list is the screen on top.
     */
    private fun RecipeActivity.shown(): Fragment? = supportFragmentManager.fragments.lastOrNull { it.isVisible }

    /**
     * Maps every document in this user's collection to a Recipe.
     */
    private fun stored() = recipes.get().result.map { it.toObject(Recipe::class.java) }

    private fun openInput(activity: RecipeActivity): FragmentNewRecipeInputBinding {
        activity.requireViewById<View>(R.id.fabAddRecipe).performClick()
        waitFor { activity.shown() is NewRecipeInputFragment }
        return FragmentNewRecipeInputBinding.bind(activity.shown()!!.requireView())
    }

    private fun process(activity: RecipeActivity, ingredients: String, directions: String): FragmentProcessedRecipeBinding {
        val input = openInput(activity)
        input.etIngredients.setText(ingredients)
        input.etDirections.setText(directions)
        input.btnProcess.performClick()
        waitFor { activity.shown() is ProcessedRecipeFragment }
        return FragmentProcessedRecipeBinding.bind(activity.shown()!!.requireView())
    }

    private fun cook(activity: RecipeActivity): Fragment {
        process(activity, "rice", "Boil").btnFinishCooking.performClick()
        waitFor { activity.shown() is FinishedCookingFragment }
        return activity.shown()!!
    }

    /** Runs the main looper until the condition holds, while the app's IO work goes on (10 s at most). */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // idleFor advances the main looper's clock by 20 ms and runs the tasks that become
            // due. The sleep gives background threads real time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        // Checks once more after the loop, so a timeout fails with "timed out" instead of passing
        // silently.
        assertTrue("timed out", condition())
    }

    /**
     * Walks only shown views, depth first in child order. It keeps non-empty TextView texts, so a
     * CheckBox with no text adds nothing.
     */
    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        this is TextView && text.isNotEmpty() -> listOf(text.toString())
        else -> emptyList()
    }
}
