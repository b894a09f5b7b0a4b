/*
 * Reads the search fragment's required query from its navigation Bundle. fromBundle sets the
 * bundle's class loader first and throws IllegalArgumentException when the "query" string is
 * absent or null.
 */
package com.galtevik.pharmacy.presenter.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
    val query: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val __query = bundle.getString("query")
                ?: throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            return SearchFragmentArgs(__query)
        }
    }
}
