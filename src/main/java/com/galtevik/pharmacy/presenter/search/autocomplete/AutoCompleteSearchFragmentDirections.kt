/*
 * Builds the navigation actions that leave the autocomplete search screen. One carries a query
 * string to the search fragment under the key "query"; the other carries a SearchMore to the
 * category product list. Because the constructor and both action classes are private, the
 * companion functions are the only way to get these NavDirections.
 */
package com.galtevik.pharmacy.presenter.search.autocomplete

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.domain.model.SearchMore

class AutoCompleteSearchFragmentDirections private constructor() {
  private data class ActionAutoCompleteSearchFragmentToSearchFragment(
    val query: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_autoCompleteSearchFragment_to_searchFragment

    /**
     * Built anew on each read, so every caller gets its own Bundle.
     */
    override val arguments: Bundle
      get() = Bundle().apply { putString("query", query) }
  }

  /**
   * Opens the product list for one search section; the list reads it under the key "search".
   */
  private data class ActionAutoCompleteSearchFragmentToCategoryProductFragment(
    val searchMore: SearchMore
  ) : NavDirections {
    override val actionId: Int = R.id.action_autoCompleteSearchFragment_to_categoryProductFragment

    override val arguments: Bundle
      get() = Bundle().apply { putParcelable("search", searchMore) }
  }

  companion object {
    fun actionAutoCompleteSearchFragmentToSearchFragment(query: String): NavDirections =
        ActionAutoCompleteSearchFragmentToSearchFragment(query)

    fun actionAutoCompleteSearchFragmentToCategoryProductFragment(searchMore: SearchMore): NavDirections =
        ActionAutoCompleteSearchFragmentToCategoryProductFragment(searchMore)
  }
}
