// Small working replacement for Firebase Storage (not served here): putFile copies the file into
// the app's files folder under the reference's path, and downloadUrl points at that copy.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase
import java.io.File
import java.io.FileNotFoundException

class FirebaseStorage internal constructor() {
    val reference = StorageReference("")
}

class StorageReference internal constructor(private val path: String) {
    private val file get() = File(Firebase.context.filesDir, "storage/$path")

    fun child(pathString: String) = StorageReference(if (path.isEmpty()) pathString else "$path/$pathString")

    fun putFile(uri: Uri): Task<UploadTask.TaskSnapshot> = try {
        file.parentFile?.mkdirs()
        Firebase.context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        Tasks.forResult(UploadTask.TaskSnapshot(this))
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file)) else Tasks.forException(FileNotFoundException(path))
}

class UploadTask private constructor() {
    class TaskSnapshot internal constructor(val storage: StorageReference)
}
