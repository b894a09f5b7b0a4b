/*
 * Carries the seven arguments of the products screen and converts them to and from a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write the same seven keys, and fromBundle and
 * fromSavedStateHandle read those keys back, so a key renamed in one method must be renamed in all
 * four. The three ids default to -1 and the four objects default to null, both in the constructor
 * and whenever a key is absent on reading. Each object field is stored as Parcelable or
 * Serializable, chosen at runtime by checking its class with isAssignableFrom, with Parcelable
 * tried first.
 */
package com.galtevik.pharmacy.presenter.products

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.galtevik.pharmacy.domain.model.Brand
import com.galtevik.pharmacy.domain.model.Category
import com.galtevik.pharmacy.domain.model.SearchMore
import com.galtevik.pharmacy.domain.model.Section
import java.io.Serializable

/**
 * sliderId, brandId and categoryId use -1 to mean "not given", since these Int fields cannot be
 * null, while the object fields use null.
 */
data class ProductsFragmentArgs(
  val sliderId: Int = -1,
  val brandId: Int = -1,
  val categoryId: Int = -1,
  val category: Category? = null,
  val section: Section? = null,
  val brand: Brand? = null,
  val search: SearchMore? = null
) : NavArgs {
  /**
   * Builds a new Bundle on each call. For example, ProductsFragmentArgs(brandId = 7).toBundle()
   * holds slider_id -1, brand_id 7 and category_id -1, plus null under each object key whose class
   * is Parcelable or Serializable. Calling fromBundle on that Bundle yields an equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The ints are written unconditionally, so the three id keys are always present in the result,
    // even when they hold -1.
    result.putInt("slider_id", this.sliderId)
    result.putInt("brand_id", this.brandId)
    result.putInt("category_id", this.categoryId)
    // The Parcelable branch is tried first, so a class implementing both is written with
    // putParcelable. A class implementing neither gets no entry at all, and fromBundle then reads
    // that key as null.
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

  /**
   * Mirrors toBundle key for key. The casts pick the same Parcelable-or-Serializable path, so the
   * same classes are left out of the handle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("slider_id", this.sliderId)
    result.set("brand_id", this.brandId)
    result.set("category_id", this.categoryId)
    if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
      result.set("category", this.category as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
      result.set("category", this.category as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Section::class.java)) {
      result.set("section", this.section as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Section::class.java)) {
      result.set("section", this.section as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Brand::class.java)) {
      result.set("brand", this.brand as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Brand::class.java)) {
      result.set("brand", this.brand as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(SearchMore::class.java)) {
      result.set("search", this.search as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SearchMore::class.java)) {
      result.set("search", this.search as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductsFragmentArgs {
      // Sets the class loader before any read so the Bundle can rebuild the app's own Parcelable
      // or Serializable classes when it unparcels. Without it those reads can fail with a
      // class-not-found error.
      bundle.setClassLoader(ProductsFragmentArgs::class.java.classLoader)
      val __sliderId : Int
      // A missing id falls back to -1, matching the constructor default. getInt is only reached
      // when the key exists.
      if (bundle.containsKey("slider_id")) {
        __sliderId = bundle.getInt("slider_id")
      } else {
        __sliderId = -1
      }
      val __brandId : Int
      if (bundle.containsKey("brand_id")) {
        __brandId = bundle.getInt("brand_id")
      } else {
        __brandId = -1
      }
      val __categoryId : Int
      if (bundle.containsKey("category_id")) {
        __categoryId = bundle.getInt("category_id")
      } else {
        __categoryId = -1
      }
      val __category : Category?
      if (bundle.containsKey("category")) {
        // This check only matters when the key is present. An absent key yields null even for an
        // unsupported class, while a present key with an unsupported class throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java) ||
            Serializable::class.java.isAssignableFrom(Category::class.java)) {
          // A stored null gives null. A value of some other class makes the cast throw
          // ClassCastException.
          __category = bundle.get("category") as Category?
        } else {
          throw UnsupportedOperationException(Category::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __category = null
      }
      val __section : Section?
      if (bundle.containsKey("section")) {
        if (Parcelable::class.java.isAssignableFrom(Section::class.java) ||
            Serializable::class.java.isAssignableFrom(Section::class.java)) {
          __section = bundle.get("section") as Section?
        } else {
          throw UnsupportedOperationException(Section::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __section = null
      }
      val __brand : Brand?
      if (bundle.containsKey("brand")) {
        if (Parcelable::class.java.isAssignableFrom(Brand::class.java) ||
            Serializable::class.java.isAssignableFrom(Brand::class.java)) {
          __brand = bundle.get("brand") as Brand?
        } else {
          throw UnsupportedOperationException(Brand::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __brand = null
      }
      val __search : SearchMore?
      if (bundle.containsKey("search")) {
        if (Parcelable::class.java.isAssignableFrom(SearchMore::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchMore::class.java)) {
          __search = bundle.get("search") as SearchMore?
        } else {
          throw UnsupportedOperationException(SearchMore::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __search = null
      }
      return ProductsFragmentArgs(__sliderId, __brandId, __categoryId, __category, __section,
          __brand, __search)
    }

    /**
     * Unlike a Bundle, a SavedStateHandle can hold null under an Int key. Each id is therefore
     * read as Int? and rejected with IllegalArgumentException if it is present but null, while an
     * absent key still gives -1.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductsFragmentArgs {
      val __sliderId : Int?
      if (savedStateHandle.contains("slider_id")) {
        __sliderId = savedStateHandle["slider_id"]
        if (__sliderId == null) {
          throw IllegalArgumentException("Argument \"slider_id\" of type integer does not support null values")
        }
      } else {
        __sliderId = -1
      }
      val __brandId : Int?
      if (savedStateHandle.contains("brand_id")) {
        __brandId = savedStateHandle["brand_id"]
        if (__brandId == null) {
          throw IllegalArgumentException("Argument \"brand_id\" of type integer does not support null values")
        }
      } else {
        __brandId = -1
      }
      val __categoryId : Int?
      if (savedStateHandle.contains("category_id")) {
        __categoryId = savedStateHandle["category_id"]
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"category_id\" of type integer does not support null values")
        }
      } else {
        __categoryId = -1
      }
      val __category : Category?
      if (savedStateHandle.contains("category")) {
        if (Parcelable::class.java.isAssignableFrom(Category::class.java) ||
            Serializable::class.java.isAssignableFrom(Category::class.java)) {
          // The element type is inferred from __category, so no explicit cast is written, and a
          // stored null becomes null.
          __category = savedStateHandle["category"]
        } else {
          throw UnsupportedOperationException(Category::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __category = null
      }
      val __section : Section?
      if (savedStateHandle.contains("section")) {
        if (Parcelable::class.java.isAssignableFrom(Section::class.java) ||
            Serializable::class.java.isAssignableFrom(Section::class.java)) {
          __section = savedStateHandle["section"]
        } else {
          throw UnsupportedOperationException(Section::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __section = null
      }
      val __brand : Brand?
      if (savedStateHandle.contains("brand")) {
        if (Parcelable::class.java.isAssignableFrom(Brand::class.java) ||
            Serializable::class.java.isAssignableFrom(Brand::class.java)) {
          __brand = savedStateHandle["brand"]
        } else {
          throw UnsupportedOperationException(Brand::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __brand = null
      }
      val __search : SearchMore?
      if (savedStateHandle.contains("search")) {
        if (Parcelable::class.java.isAssignableFrom(SearchMore::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchMore::class.java)) {
          __search = savedStateHandle["search"]
        } else {
          throw UnsupportedOperationException(SearchMore::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __search = null
      }
      // Every id is either -1 or checked for null above, so these !! assertions never throw.
      return ProductsFragmentArgs(__sliderId!!, __brandId!!, __categoryId!!, __category, __section,
          __brand, __search)
    }
  }
}
