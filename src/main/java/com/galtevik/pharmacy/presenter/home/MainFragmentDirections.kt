/*
 * Collects the navigation actions that start from the home screen, and each companion factory
 * returns one as NavDirections. Actions that carry data are private data classes whose arguments
 * property builds a new Bundle on every read, using fixed key names. The other actions are
 * ActionOnlyNavDirections that carry only an action id. Integer ids default to -1 and object
 * arguments default to null, so a caller passes only what the destination needs.
 */
package com.galtevik.pharmacy.presenter.home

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

class MainFragmentDirections private constructor() {
  /**
   * Carries the product to open by slider id, product id or barcode, and uses the same key names
   * as ActionHomeDestToProductActivity below.
   */
  private data class MainToProductView(
    val sliderId: Int = -1,
    val productId: Int = -1,
    val barcode: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.main_to_product_view

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("slider_id", this.sliderId)
      result.putInt("product_id", this.productId)
      result.putString("barcode", this.barcode)
      return result
    }
  }

  /**
   * Carries the ids and objects the product list destination reads; any id left unset stays -1 and
   * any object left unset stays null.
   */
  private data class MainToProducts(
    val sliderId: Int = -1,
    val brandId: Int = -1,
    val categoryId: Int = -1,
    val category: Category? = null,
    val section: Section? = null,
    val brand: Brand? = null,
    val search: SearchMore? = null
  ) : NavDirections {
    override val actionId: Int = R.id.main_to_products

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("slider_id", this.sliderId)
      result.putInt("brand_id", this.brandId)
      result.putInt("category_id", this.categoryId)
      // The model class is checked at run time: a Parcelable type is stored with putParcelable,
      // otherwise a Serializable type with putSerializable, and a type that is neither is left out
      // of the Bundle without any error. A null value is still stored under the key.
      if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
        result.putParcelable("category", this.category as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
        result.putSerializable("category", this.category as Serializable?)
      }
      // Section, brand and search use the same Parcelable-first check, each under its own key.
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

  /**
   * Takes the same three arguments and key names as MainToProductView but sends them through a
   * different action id.
   */
  private data class ActionHomeDestToProductActivity(
    val sliderId: Int = -1,
    val productId: Int = -1,
    val barcode: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_dest_to_productActivity

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("slider_id", this.sliderId)
      result.putInt("product_id", this.productId)
      result.putString("barcode", this.barcode)
      return result
    }
  }

  /**
   * Only the category is passed, and with the default null the Bundle still holds a null entry
   * under category whenever the type is Parcelable or Serializable.
   */
  private data class ActionHomeDestToSubCategoryFragment(
    val category: Category? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_dest_to_subCategoryFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
        result.putParcelable("category", this.category as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
        result.putSerializable("category", this.category as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun mainToProductView(
      sliderId: Int = -1,
      productId: Int = -1,
      barcode: String? = null
    ): NavDirections = MainToProductView(sliderId, productId, barcode)

    /**
     * Every parameter has a default, so a call can name only the ones it sets; for example,
     * mainToProducts(brandId = 5) sends brand_id 5, slider_id -1, category_id -1 and null for all
     * four objects.
     */
    fun mainToProducts(
      sliderId: Int = -1,
      brandId: Int = -1,
      categoryId: Int = -1,
      category: Category? = null,
      section: Section? = null,
      brand: Brand? = null,
      search: SearchMore? = null
    ): NavDirections = MainToProducts(sliderId, brandId, categoryId, category, section, brand,
        search)

    /**
     * These action-only directions return an empty Bundle as their arguments, so their
     * destinations receive nothing from here.
     */
    fun actionHomeDestToBrunchesActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_dest_to_brunchesActivity)

    fun actionHomeDestToPrescriptionActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_dest_to_prescriptionActivity)

    fun actionHomeDestToAuthActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_dest_to_authActivity)

    fun actionHomeDestToBrandFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_dest_to_brandFragment)

    fun actionHomeDestToSearchActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_dest_to_searchActivity)

    fun actionHomeDestToDeliveryAreaActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_dest_to_deliveryAreaActivity)

    /**
     * Uses the same defaults as mainToProductView, so a call with no arguments sends slider_id and
     * product_id of -1 and a null barcode.
     */
    fun actionHomeDestToProductActivity(
      sliderId: Int = -1,
      productId: Int = -1,
      barcode: String? = null
    ): NavDirections = ActionHomeDestToProductActivity(sliderId, productId, barcode)

    fun actionHomeDestToSubCategoryFragment(category: Category? = null): NavDirections =
        ActionHomeDestToSubCategoryFragment(category)
  }
}
