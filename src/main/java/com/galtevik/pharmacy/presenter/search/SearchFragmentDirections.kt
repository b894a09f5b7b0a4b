/*
 * Builds navigation requests that leave the search screen for either a category product list or a
 * single product view. Callers use the two companion functions, and each returns a private data
 * class implementing NavDirections. The navigation library then reads its action id and asks for
 * its arguments bundle. Every argument defaults to -1 or null, so callers pass only what they
 * know, and the bundle keys must match what the destination screens read.
 */
package com.galtevik.pharmacy.presenter.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.domain.model.Brand
import com.galtevik.pharmacy.domain.model.Category
import com.galtevik.pharmacy.domain.model.SearchMore
import com.galtevik.pharmacy.domain.model.Section
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to get directions.
 */
class SearchFragmentDirections private constructor() {
  private data class ActionSearchFragmentToCategoryProductFragment(
    public val sliderId: Int = -1,
    public val brandId: Int = -1,
    public val categoryId: Int = -1,
    public val category: Category? = null,
    public val section: Section? = null,
    public val brand: Brand? = null,
    public val search: SearchMore? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_searchFragment_to_categoryProductFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The Int keys are always written, so an unset id reaches the destination as -1 rather
        // than being absent.
        result.putInt("slider_id", this.sliderId)
        result.putInt("brand_id", this.brandId)
        result.putInt("category_id", this.categoryId)
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
          result.putParcelable("category", this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
          result.putSerializable("category", this.category as Serializable?)
        }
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

  private data class ActionSearchFragmentToProductViewFragment(
    public val sliderId: Int = -1,
    public val productId: Int = -1,
    public val barcode: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_searchFragment_to_productViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("slider_id", this.sliderId)
        result.putInt("product_id", this.productId)
        // A null barcode is stored as null under "barcode", not skipped.
        result.putString("barcode", this.barcode)
        return result
      }
  }

  public companion object {
    /**
     * Example: calling this with brandId = 7 gives a bundle with brand_id 7, slider_id -1 and
     * category_id -1.
     */
    public fun actionSearchFragmentToCategoryProductFragment(
      sliderId: Int = -1,
      brandId: Int = -1,
      categoryId: Int = -1,
      category: Category? = null,
      section: Section? = null,
      brand: Brand? = null,
      search: SearchMore? = null,
    ): NavDirections = ActionSearchFragmentToCategoryProductFragment(sliderId, brandId, categoryId,
        category, section, brand, search)

    public fun actionSearchFragmentToProductViewFragment(
      sliderId: Int = -1,
      productId: Int = -1,
      barcode: String? = null,
    ): NavDirections = ActionSearchFragmentToProductViewFragment(sliderId, productId, barcode)
  }
}
