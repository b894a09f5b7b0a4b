/*
 * Builds the navigation action from the brand screen to the category product screen and packs its
 * arguments into a Bundle. Callers use the companion factory, which returns the private data class
 * behind the NavDirections interface. The navigation component then reads actionId and arguments
 * from that object.
 */
package com.galtevik.pharmacy.presenter.brand

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.domain.model.Brand
import com.galtevik.pharmacy.domain.model.Category
import com.galtevik.pharmacy.domain.model.SearchMore
import com.galtevik.pharmacy.domain.model.Section
import java.io.Serializable

class BrandFragmentDirections private constructor() {
  private data class ActionBrandFragmentToCategoryProductFragment(
    val sliderId: Int = -1,
    val brandId: Int = -1,
    val categoryId: Int = -1,
    val category: Category? = null,
    val section: Section? = null,
    val brand: Brand? = null,
    val search: SearchMore? = null
  ) : NavDirections {
    /**
     * Tells the navigation component which nav graph action to follow when this object is passed
     * to navigate.
     */
    override val actionId: Int = R.id.action_brandFragment_to_categoryProductFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read. The three ids are always present, as -1 when the
        // caller gave none.
        val result = Bundle()
        result.putInt("slider_id", this.sliderId)
        result.putInt("brand_id", this.brandId)
        result.putInt("category_id", this.categoryId)
        // Each object argument is stored as Parcelable if its class implements Parcelable,
        // otherwise as Serializable. Parcelable wins when both apply, and the key is left out when
        // neither does. A null value is still written under its key.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
          result.putParcelable("category", this.category  as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
          result.putSerializable("category", this.category  as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Section::class.java)) {
          result.putParcelable("section", this.section  as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Section::class.java)) {
          result.putSerializable("section", this.section  as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Brand::class.java)) {
          result.putParcelable("brand", this.brand  as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Brand::class.java)) {
          result.putSerializable("brand", this.brand  as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(SearchMore::class.java)) {
          result.putParcelable("search", this.search  as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchMore::class.java)) {
          result.putSerializable("search", this.search  as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * Every parameter has a default. A caller opening a brand can pass only brandId and brand, and
     * the rest go out as -1 or null.
     */
    fun actionBrandFragmentToCategoryProductFragment(
      sliderId: Int = -1,
      brandId: Int = -1,
      categoryId: Int = -1,
      category: Category? = null,
      section: Section? = null,
      brand: Brand? = null,
      search: SearchMore? = null
    ): NavDirections = ActionBrandFragmentToCategoryProductFragment(sliderId, brandId, categoryId,
        category, section, brand, search)
  }
}
