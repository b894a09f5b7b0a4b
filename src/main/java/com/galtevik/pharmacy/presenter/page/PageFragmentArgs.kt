/*
 * Reads and writes the page type argument, which is stored as a Serializable under "type".
 */
package com.galtevik.pharmacy.presenter.page

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galtevik.pharmacy.domain.model.PageType

/**
 * "type" is the page to show; ABOUT when the caller gives none.
 */
data class PageFragmentArgs(
  val type: PageType = PageType.ABOUT
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putSerializable("type", this.type)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PageFragmentArgs {
      // Sets the class loader so the serialized enum can be resolved when the bundle is read.
      bundle.setClassLoader(PageFragmentArgs::class.java.classLoader)
      // A bundle without "type" gives ABOUT. An entry of any other type fails the cast with
      // ClassCastException.
      return PageFragmentArgs(bundle.get("type") as PageType? ?: PageType.ABOUT)
    }
  }
}
