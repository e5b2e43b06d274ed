/*
 * Lets the user wrap up a cooking session by photographing the dish, giving the recipe a title,
 * rating and note, and saving it. Tapping the camera area checks the camera permission and asks
 * for it if needed. It then creates a file and launches the camera. When a photo is saved, the
 * fragment shows it and uploads it on an IO coroutine, keeping the download URL in storageUri.
 * Saving copies the recipe argument with the form values and that URL into the view model. The
 * fragment then collects the save result: on success it requests review info and replaces every
 * fragment with the past-recipes list, and on failure it shows a snackbar.
 */
package com.sollenex.recipetryout.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.sollenex.recipetryout.GlideApp
import com.sollenex.recipetryout.R
import com.sollenex.recipetryout.databinding.FragmentFinishedCookingBinding
import com.sollenex.recipetryout.dto.Recipe
import com.sollenex.recipetryout.util.ExceptionHandler
import com.sollenex.recipetryout.viewmodel.RecipeSaveViewModel
import com.firebase.ui.auth.AuthUI
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class FinishedCookingFragment : Hilt_FinishedCookingFragment(R.layout.fragment_finished_cooking) {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! below.
     */
    private var _binding: FragmentFinishedCookingBinding? = null

    private val binding get() = _binding!!

    /**
     * Content URI of the file the camera writes to, set by takePicture() before the camera
     * launches and read again in the result callback.
     */
    private var localUri: Uri? = null

    private var reviewManager: ReviewManager? = null

    /**
     * Name of the current photo file, reused as the last segment of the storage path when
     * uploading.
     */
    private var filename: String? = null

    /**
     * Download URL of the last successful upload; it stays null until an upload completes, and
     * saving then stores an empty pictureUrl.
     */
    private var storageUri: String? = null

    /**
     * Evaluated once when the fragment is constructed, so it holds the fixed name unless a tag
     * already exists at that moment.
     */
    private val fragmentTag: String = tag ?: "FinishedCookingFragment"

    private val viewModel by viewModels<RecipeSaveViewModel>()

    private val storage: StorageReference = Firebase.storage.reference

    /**
     * Captured once at construction; a sign-in that happens later is not seen by uploadImage.
     */
    private val currentUser: FirebaseUser? = AuthUI.getInstance().auth.currentUser

    private val analytics: FirebaseAnalytics =
        Firebase.analytics

    /**
     * Only a granted permission leads on to the camera; a denial does nothing further.
     */
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                takePicture()
            }
        }

    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved: Boolean ->
            if (isSaved) {
                // Upload the image to storage
                uploadImage(localUri)

                // The stream opened here is closed by use when the block ends, while Glide loads
                // the image from the URI itself.
                context?.contentResolver?.openInputStream(localUri!!).use {
                    // Width 0 with the camera area's height sizes the preview to that area's
                    // height; clearing the background afterwards leaves only the photo visible.
                    GlideApp.with(requireContext())
                        .load(localUri)
                        .override(0, binding.llCamera.height)
                        .into(binding.ivPicture)
                    binding.llCamera.setBackgroundResource(0)
                }
            } else {
                ExceptionHandler.handle(fragmentTag, "Couldn't take picture")
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFinishedCookingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reviewManager = ReviewManagerFactory.create(requireContext())

        onCameraClick()

        // Falls back to an empty Recipe when no "recipe" argument was passed, so saving still
        // works from defaults.
        val recipe: Recipe = arguments?.getParcelable("recipe") ?: Recipe()

        binding.etRecipeTitle.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?, start: Int, count: Int, after: Int
                ) = Unit

                override fun onTextChanged(
                    sequence: CharSequence?, start: Int, before: Int, count: Int
                ) = Unit

                override fun afterTextChanged(editable: Editable?) {
                    enableSaveButton(binding, editable)
                }
            }
        )

        // Builds a new Recipe on each tap, stamping createdAt with the current time in
        // milliseconds and using an empty pictureUrl if no upload has finished.
        binding.btnSave.setOnClickListener {
            // Save recipe
            viewModel.saveFeedback(
                recipe.copy(
                    title = binding.etRecipeTitle.text.toString(),
                    rating = binding.rbRecipeRating.rating,
                    note = binding.etRecipeNote.text.toString(),
                    pictureUrl = storageUri ?: "",
                    createdAt = System.currentTimeMillis()
                )
            )
        }

        // Listen for saved recipe response
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collection runs only while the view lifecycle is at least STARTED and is suspended
            // otherwise, so results are handled only while the screen is shown.
            viewModel.savedRecipeResult.collect { event ->
                // After successful saving, ask for rating if possible
                when (event) {
                    is RecipeSaveViewModel.RecipeSaveEvent.Success -> askForReviewAndRedirect()
                    is RecipeSaveViewModel.RecipeSaveEvent.Failure -> {
                        Snackbar.make(view, R.string.error_saving_feedback, Snackbar.LENGTH_LONG)
                            .show()
                    }
                }
            }
        }
    }

    private fun askForReviewAndRedirect() {
        // If reviewManager is null, the elvis branch navigates home at once. Otherwise, home is
        // reached from the completion listener whether the review request succeeded or failed.
        reviewManager?.requestReviewFlow()?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                analytics.logEvent("in_app_review_success", Bundle())
            } else {
                ExceptionHandler.handle(fragmentTag, "In app review failed", task.exception)
            }
            redirectHome()
        } ?: redirectHome()
    }

    private fun redirectHome() {
        // Each existing fragment is removed in its own transaction, and the past-recipes fragment
        // is then added to fcRecipes, so this screen does not remain underneath.
        activity?.supportFragmentManager?.apply {
            // Remove all fragments
            fragments.forEach {
                beginTransaction().remove(it).commit()
            }

            // Add past recipes fragment
            beginTransaction().add(R.id.fcRecipes, PastRecipesFragment.newInstance(), tag).commit()
        }
    }

    private fun enableSaveButton(
        binding: FragmentFinishedCookingBinding,
        editable: Editable?
    ) {
        // Keeps the save button enabled exactly when the title has non-blank text. For example,
        // typing "  " disables it, and typing "Soup" enables it. The isEnabled checks skip setting
        // a state that is already in place.
        if (!editable.isNullOrBlank() && !binding.btnSave.isEnabled) {
            binding.btnSave.isEnabled = true
        } else if (editable?.isBlank() == true && binding.btnSave.isEnabled) {
            binding.btnSave.isEnabled = false
        }
    }

    private fun takePicture() {
        // Uses the app-specific external pictures directory, which can be null when no context is
        // attached.
        val storageDirectory = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val folder = "com.sollenex.recipetryout" + File.separator
        val newFile = File(storageDirectory, folder)
        newFile.mkdirs()

        // A timestamp name such as JPEG_1700000000000.jpg gives each photo its own file.
        filename = "JPEG_${System.currentTimeMillis()}.jpg"
        val file = File(newFile, filename!!)
        // The authority is the package name plus ".provider" and must match the FileProvider
        // declared for the app, or getUriForFile throws.
        localUri =
            FileProvider.getUriForFile(requireContext(), "${context?.applicationContext?.packageName}.provider", file)
        takePicture.launch(localUri)
    }

    /**
     * Runs on a new IO scope not tied to the fragment's lifecycle. Both missing-user and
     * missing-URI cases are thrown into the same catch that logs the error and shows a toast.
     */
    private fun uploadImage(uri: Uri?) = CoroutineScope(Dispatchers.IO).launch {
        try {
            currentUser ?: throw Exception("Unauthenticated user")

            uri ?: throw Exception("Couldn't upload a picture, uri is null")

            // The storage path is "<uid>/<filename>". After putFile completes, the download URL is
            // fetched from the same reference.
            with("${currentUser.uid}/$filename") {
                val uploadTask = storage.child(this).putFile(uri).await()
                storageUri = uploadTask.storage.downloadUrl.await().toString()
            }
        } catch (e: Exception) {
            ExceptionHandler.handle(fragmentTag, "Error uploading image", e)
            // Toasts must be shown on the main thread, so the context check and toast run there.
            withContext(Dispatchers.Main) {
                // The user may have left the screen by now.
                context?.let {
                    Toast.makeText(it, R.string.error_upload_picture, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun onCameraClick() {
        binding.llCamera.setOnClickListener {
            // Goes straight to the camera when permission is already granted, and otherwise routes
            // through requestCameraPermission, whose callback calls takePicture().
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ).apply {
                if (this != PackageManager.PERMISSION_GRANTED) {
                    // If we don't have permission, ask for it
                    requestCameraPermission.launch(Manifest.permission.CAMERA)
                } else {
                    takePicture()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not retained by the
        // fragment.
        _binding = null
    }

    companion object {

        @JvmStatic
        fun newInstance() = FinishedCookingFragment()
    }
}
