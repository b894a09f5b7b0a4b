/*
 * Hosts the search screen's navigation. When the running activity receives a new intent, it
 * returns to searchFragment and discards any screens opened above it.
 */
package com.galtevik.pharmacy.presenter.search

import android.content.Intent
import androidx.navigation.findNavController
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseActivity
import com.galtevik.pharmacy.databinding.ActivitySearchBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    override fun getViewBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    override fun initOnCreate() {}

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passing false keeps searchFragment itself. If searchFragment is not on the back stack,
        // the call returns false and pops nothing.
        findNavController(binding.fragmentHost.id).popBackStack(R.id.searchFragment, false)
    }
}
