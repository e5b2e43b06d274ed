// Small working replacement for Cloud Firestore (not served here): keeps each document's fields in
// memory for the life of the process, under its path, and rebuilds objects from them.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Modifier
import java.util.UUID

/**
 * Documents share one map locked on the FirebaseFirestore; unlike Firestore, returned tasks are
 * already complete.
 */
class FirebaseFirestore internal constructor() {
    internal val documents = mutableMapOf<String, Map<String, Any?>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val order: Comparator<Map<String, Any?>>? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    /**
     * Replaces any earlier order, where Firestore adds a secondary sort, and keeps documents
     * lacking the field, which Firestore omits.
     */
    fun orderBy(field: String, direction: Direction): Query {
        val ascending = compareBy<Map<String, Any?>> { it[field] as Comparable<*>? }
        return Query(firestore, path, if (direction == Direction.ASCENDING) ascending else ascending.reversed())
    }

    fun get(): Task<QuerySnapshot> {
        val documents = synchronized(firestore) {
            firestore.documents.filterKeys { it.substringBeforeLast('/') == path }.values.toList()
        }
        val sorted = order?.let { documents.sortedWith(it) } ?: documents
        return Tasks.forResult(QuerySnapshot(sorted.map { QueryDocumentSnapshot(it) }))
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path) {

    fun document() = document(UUID.randomUUID().toString().replace("-", ""))

    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
    val id get() = path.substringAfterLast('/')

    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/$collectionPath")

    fun set(data: Any): Task<Void> {
        val fields = data.javaClass.declaredFields.filterNot { Modifier.isStatic(it.modifiers) }.associate {
            it.isAccessible = true
            // Values stay unconverted, whereas Firestore stores an Int as a Long.
            it.name to it.get(data).let { value -> if (value is List<*>) value.toList() else value }
        }
        synchronized(firestore) { firestore.documents[path] = fields }
        return Tasks.forResult(null)
    }
}

class QuerySnapshot internal constructor(documents: List<QueryDocumentSnapshot>) :
    Iterable<QueryDocumentSnapshot> by documents

class QueryDocumentSnapshot internal constructor(private val fields: Map<String, Any?>) {
    fun <T> toObject(valueType: Class<T>): T = valueType.getDeclaredConstructor().newInstance().also { value ->
        fields.forEach { (name, field) ->
            valueType.getDeclaredField(name).apply { isAccessible = true }.set(value, field)
        }
    }
}
