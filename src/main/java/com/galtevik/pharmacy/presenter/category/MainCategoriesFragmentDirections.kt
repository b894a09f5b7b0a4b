/*
 * These are NavDirections for the two navigation actions out of the main-category screen. Each
 * action is a private data class, reachable only through a factory in the companion object. Every
 * access to arguments builds a fresh Bundle. Int arguments are written directly. Each object
 * argument is stored under its key as Parcelable or Serializable, whichever Category, Section,
 * Brand or SearchMore implements. Because these are data classes, two directions with equal
 * arguments compare equal.
 */
package com.galtevik.pharmacy.presenter.category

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
 * The private constructor means this class is never instantiated; only the companion factories are
 * used.
 */
class MainCategoriesFragmentDirections private constructor() {
  private data class FromMainCategoryFragmentToSubCategoryFragment(
    public val category: Category? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.from_mainCategoryFragment_to_subCategoryFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as Parcelable. A
        // type that implements neither gets no category key at all.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
          // A null category is still written under the key, as a null value.
          result.putParcelable("category", this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
          result.putSerializable("category", this.category as Serializable?)
        }
        return result
      }
  }

  private data class MainCategoryToProductList(
    public val sliderId: Int = -1,
    public val brandId: Int = -1,
    public val categoryId: Int = -1,
    public val category: Category? = null,
    public val section: Section? = null,
    public val brand: Brand? = null,
    public val search: SearchMore? = null
  ) : NavDirections {
    /**
     * This action id has to match the action in the navigation graph that leads to the product
     * list.
     */
    public override val actionId: Int = R.id.mainCategory_to_product_list

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The three ids are always written, so the receiver sees -1 for any id not passed. A
        // main-category tap sets only category, which gives slider_id, brand_id and category_id of
        // -1.
        result.putInt("slider_id", this.sliderId)
        result.putInt("brand_id", this.brandId)
        result.putInt("category_id", this.categoryId)
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
          result.putParcelable("category", this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
          result.putSerializable("category", this.category as Serializable?)
        }
        // Section, Brand and SearchMore follow the same Parcelable-then-Serializable rule as
        // category, each under its own key.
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

  public companion object {
    /**
     * category defaults to null, so a call with no argument produces a null category entry, or no
     * entry if Category is neither Parcelable nor Serializable.
     */
    public fun fromMainCategoryFragmentToSubCategoryFragment(category: Category? = null):
        NavDirections = FromMainCategoryFragmentToSubCategoryFragment(category)

    /**
     * Every parameter is optional and is passed in the same order to the data class, so callers
     * can use named arguments for just the values they need.
     */
    public fun mainCategoryToProductList(
      sliderId: Int = -1,
      brandId: Int = -1,
      categoryId: Int = -1,
      category: Category? = null,
      section: Section? = null,
      brand: Brand? = null,
      search: SearchMore? = null
    ): NavDirections = MainCategoryToProductList(
      sliderId,
      brandId,
      categoryId,
      category,
      section,
      brand,
      search
    )
  }
}
