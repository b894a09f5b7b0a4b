/*
 * Builds the navigation requests that leave the product-with-options screen, one for the product
 * details screen and one for the category product list. Each request pairs an action resource id
 * with a Bundle of arguments. The outer constructor and both request classes are private, so
 * callers can only get a request through the companion factory functions. Those functions return a
 * plain NavDirections that is handed to navigation. Navigation then reads actionId and arguments
 * from it.
 */
package com.galtevik.pharmacy.presenter.product.product_with_options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.domain.model.Brand
import com.galtevik.pharmacy.domain.model.Category
import com.galtevik.pharmacy.domain.model.SearchMore
import com.galtevik.pharmacy.domain.model.Section
import java.io.Serializable

class ProductWithOptionViewFragmentDirections private constructor() {
  private data class ActionProductWithOptionViewFragmentToProductDetailsFragment(
    val details: String
  ) : NavDirections {
    /**
     * The details string is sent under the "details" key.
     */
    override val actionId: Int = R.id.action_productWithOptionViewFragment_to_productDetailsFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changing a returned Bundle never
        // changes the request itself.
        val result = Bundle()
        result.putString("details", this.details)
        return result
      }
  }

  /**
   * The defaults match the factory's defaults, so callers pass only what they need. For example,
   * categoryId = 7 alone yields slider_id -1, brand_id -1, category_id 7 and null model entries.
   */
  private data class ActionProductWithOptionViewFragmentToCategoryProductFragment(
    val sliderId: Int = -1,
    val brandId: Int = -1,
    val categoryId: Int = -1,
    val category: Category? = null,
    val section: Section? = null,
    val brand: Brand? = null,
    val search: SearchMore? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_productWithOptionViewFragment_to_categoryProductFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The three ids are always written, even at -1, so the destination gets -1 rather than a
        // missing key.
        result.putInt("slider_id", this.sliderId)
        result.putInt("brand_id", this.brandId)
        result.putInt("category_id", this.categoryId)
        // The model type is checked at runtime. Parcelable is tried first, then Serializable, and
        // if Category is neither, no "category" entry is added. A null category is still written
        // under its key as null.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
          result.putParcelable("category", this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
          result.putSerializable("category", this.category as Serializable?)
        }
        // Same rule as for category, applied to section, brand and search below.
        if (Parcelable::class.java.isAssignableFrom(Section::class.java)) {
          result.putParcelable("section", this.section as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Section::class.java)) {
          result.putSerializable("section", this.section as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Brand::class.java)) {
          result.putParcelable("brand", this.brand as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Brand::class.java)) {
          result.putSerializable("brand", this.brand as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(SearchMore::class.java)) {
          result.putParcelable("search", this.search as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchMore::class.java)) {
          result.putSerializable("search", this.search as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * Requests are data classes, so two with equal arguments compare equal.
     */
    fun actionProductWithOptionViewFragmentToProductDetailsFragment(details: String): NavDirections
        = ActionProductWithOptionViewFragmentToProductDetailsFragment(details)

    fun actionProductWithOptionViewFragmentToCategoryProductFragment(
      sliderId: Int = -1,
      brandId: Int = -1,
      categoryId: Int = -1,
      category: Category? = null,
      section: Section? = null,
      brand: Brand? = null,
      search: SearchMore? = null
    ): NavDirections = ActionProductWithOptionViewFragmentToCategoryProductFragment(sliderId,
        brandId, categoryId, category, section, brand, search)
  }
}
