/*
 * Builds the navigation targets that lead away from the product view screen, one NavDirections per
 * outgoing action. Each private data class pairs a fixed action id with its argument fields and
 * packs those fields into a Bundle under fixed string keys when the arguments are read. Only the
 * companion factories create these objects, because the classes are private. Defaults of -1 for
 * ids and null for objects mark an argument as not supplied, and they are still written into the
 * Bundle.
 */
package com.galtevik.pharmacy.presenter.product

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.domain.model.Brand
import com.galtevik.pharmacy.domain.model.Category
import com.galtevik.pharmacy.domain.model.SearchMore
import com.galtevik.pharmacy.domain.model.Section
import java.io.Serializable

class ProductViewFragmentDirections private constructor() {
  /**
   * Carries the product details as one string, sent under the key "details".
   */
  private data class ProductViewToProductDetails(
    val details: String
  ) : NavDirections {
    override val actionId: Int = R.id.productView_to_product_details

    /**
     * A new Bundle is built on every read, so changing one returned Bundle has no effect on later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("details", this.details)
        return result
      }
  }

  /**
   * Navigates back to this same screen. All three keys are always written, so the receiver gets -1
   * or null for any value left unset.
   */
  private data class ActionProductViewFragmentSelf(
    val sliderId: Int = -1,
    val productId: Int = -1,
    val barcode: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_productViewFragment_self

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("slider_id", this.sliderId)
        result.putInt("product_id", this.productId)
        result.putString("barcode", this.barcode)
        return result
      }
  }

  private data class ActionProductViewFragmentToCategoryProductFragment(
    val sliderId: Int = -1,
    val brandId: Int = -1,
    val categoryId: Int = -1,
    val category: Category? = null,
    val section: Section? = null,
    val brand: Brand? = null,
    val search: SearchMore? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_productViewFragment_to_categoryProductFragment

    /**
     * For each model type, the getter checks at runtime which interface the class implements and
     * casts only inside the branch that passed.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putInt("slider_id", this.sliderId)
        result.putInt("brand_id", this.brandId)
        result.putInt("category_id", this.categoryId)
        // Parcelable is checked first, so a class that implements both interfaces is stored as a
        // Parcelable. A class that implements neither gets no key at all. A null value is still
        // put under its key when the type qualifies.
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

  companion object {
    public fun productViewToProductDetails(details: String): NavDirections =
        ProductViewToProductDetails(details)

    public fun actionProductViewFragmentSelf(
      sliderId: Int = -1,
      productId: Int = -1,
      barcode: String? = null,
    ): NavDirections = ActionProductViewFragmentSelf(sliderId, productId, barcode)

    /**
     * This action takes no arguments, so a plain ActionOnlyNavDirections holding only the id is
     * enough.
     */
    public fun productProductOffer(): NavDirections = ActionOnlyNavDirections(
        R.id.productProductOffer)

    /**
     * Example: calling with categoryId = 5 yields slider_id -1, brand_id -1 and category_id 5,
     * with the four object arguments null or absent, depending on their types.
     */
    public fun actionProductViewFragmentToCategoryProductFragment(
      sliderId: Int = -1,
      brandId: Int = -1,
      categoryId: Int = -1,
      category: Category? = null,
      section: Section? = null,
      brand: Brand? = null,
      search: SearchMore? = null,
    ): NavDirections = ActionProductViewFragmentToCategoryProductFragment(sliderId, brandId,
        categoryId, category, section, brand, search)
  }
}
