/*
 * Hosts the bottom navigation bar and binds it to the NavController of the fragment host. It
 * routes deep-link intents to screens in onResume and keeps the cart badge in step with the local
 * store. initOnCreate must run first, because it sets navController and registers the preference
 * listener. onDestroy removes that listener again.
 */
package com.galtevik.pharmacy.presenter

import android.content.SharedPreferences
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.databinding.ActivityMainBinding
import com.galtevik.pharmacy.domain.model.NotificationType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in initOnCreate. onResume navigates through it, and a call before it is set throws
     * inside onResume's try block.
     */
    private lateinit var navController: NavController

    //local store implementation
    @Inject
    lateinit var localStoreImpl: LocalStore

    fun moveToCategory() {
        // Selecting the item makes setupWithNavController navigate to the category tab.
        binding.bottomNavigation.selectedItemId = R.id.category_dest
    }

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initOnCreate() {

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_host) as NavHostFragment
        navController = navHostFragment.navController
        binding.bottomNavigation.setupWithNavController(navController)

        binding.bottomNavigation.setOnItemReselectedListener {
            // Reselecting a tab pops back to that tab's own destination and keeps it (inclusive
            // false), so the user returns to the tab's root screen.
            navController.popBackStack(it.itemId, false)
        }
        // Any change in this preference store triggers a badge refresh, not just changes to the
        // cart count.
        localStoreImpl.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    private fun updateCartCount(){
        binding.bottomNavigation.getOrCreateBadge(R.id.cart_dest).apply {
            val cartCount = localStoreImpl.cartCount
            // The count is truncated to an Int for display, so 3.0 shows 3. The badge is hidden
            // when the count is 0 or less.
            number = cartCount.toInt()
            isVisible = cartCount > 0f
        }
    }

    override fun onResume() {
        super.onResume()
        try {

            // The type may arrive as a String or an Int extra. When the String is missing, the Int
            // is read with default -1 and turned into text, such as "-1".
            var notificationType = intent.getStringExtra(NOTIFICATION_TYPE)
            if (notificationType == null) {
                notificationType = intent.getIntExtra(NOTIFICATION_TYPE, -1).toString()
            }
            when (NotificationType.getType(notificationType)) {

                NotificationType.PRODUCT -> {
                    // A missing REQUEST_ID gives id -1 in each branch.
                    val bundle = Bundle().apply { putInt("product_id", intent.getIntExtra(REQUEST_ID, -1)) }
                    navController.navigate(R.id.productActivity, bundle)
                }

                NotificationType.BRAND -> {
                    val bundle = Bundle().apply { putInt("brand_id", intent.getIntExtra(REQUEST_ID, -1)) }
                    // Brands and categories open the same fragment and differ only in the bundle
                    // key.
                    navController.navigate(R.id.categoryProductFragment, bundle)
                }

                NotificationType.CATEGORY -> {
                    val bundle = Bundle().apply { putInt("category_id", intent.getIntExtra(REQUEST_ID, -1)) }
                    navController.navigate(R.id.categoryProductFragment, bundle)
                }

                NotificationType.ORDER -> {
                    val bundle = Bundle().apply { putInt("orderId", intent.getIntExtra(REQUEST_ID, -1)) }
                    navController.navigate(R.id.orderDetailsFragment, bundle)
                }

                else -> {

                }
            }
        } catch (e: Exception) {
            // Routing failures are logged and swallowed, so the rest of onResume still runs.
            Timber.e(e)
        }
        // The type is cleared so that a later resume of the same intent does not route again. It
        // also stops the Int fallback, since the String extra is now present.
        intent.putExtra(NOTIFICATION_TYPE, "")

        val dest = intent.getIntExtra(DEST, -1)
        // The DEST tab is applied once and then reset to -1. If navController is not yet set, the
        // extra is kept for a later resume.
        if (dest != -1) {
            if (::navController.isInitialized) {
                binding.bottomNavigation.selectedItemId = dest
                intent.putExtra(DEST, -1)
            }
        }

        // The badge is refreshed on every resume as well as on each preference change.
        updateCartCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        localStoreImpl.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // The changed key is only logged, and the badge is refreshed whatever the key.
        Timber.v("shared text value : %s", key)
        updateCartCount()
    }

    companion object {
        /**
         * These are the intent extra keys that senders must use to pick a tab or a notification
         * target.
         */
        const val DEST = "dest"
        const val REQUEST_ID = "ID"
        const val NOTIFICATION_TYPE = "NOTIFICATION_TYPE"
    }
}
