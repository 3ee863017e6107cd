/*
 * Builds a Firebase App Indexing entry for an app page under a fixed base URL and submits it,
 * logging success or failure. indexVendor nests vendor pages under a "v/" path segment and then
 * delegates to index.
 */
package com.talrolio.fitternity.utils

import android.util.Log
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable

object AppIndexUtil {

    const val TAG = "AppIndexUtil"

    private const val baseIndex = "https://www.gymapp.example/"

    @JvmStatic
    @JvmOverloads
    fun index(title: String, url: String, description: String? = null) {
        val indexable = Indexable.Builder()
                .setName(title)
                .setUrl("$baseIndex$url")

        // The description is set only when the caller passes one.
        description?.let {
            indexable.setDescription(it)
        }

        // The update runs asynchronously, and its outcome is only logged, never returned to
        // callers.
        val addTask = FirebaseAppIndex.getInstance().update(indexable.build())

        addTask.addOnSuccessListener {
            Log.d(TAG, "App Indexing added $title to index")
        }.addOnFailureListener {
            Log.e(TAG, "App Indexing failed to add $title to index. ${it.message}")
        }
    }

    @JvmStatic
    @JvmOverloads
    fun indexVendor(title: String, url: String, description: String? = null) =
            index(title, "v/$url", description)

}
