/*
 * Reads the sub-category screen's optional category from its navigation bundle, and yields null
 * when the "category" entry is absent.
 */
package com.galtevik.pharmacy.presenter.category

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galtevik.pharmacy.domain.model.Category

data class SubCategoryFragmentArgs(
    val category: Category? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubCategoryFragmentArgs {
            // Uses the app's class loader so the parcelled Category can be rebuilt.
            bundle.classLoader = SubCategoryFragmentArgs::class.java.classLoader
            return SubCategoryFragmentArgs(bundle.getParcelable("category"))
        }
    }
}
