/*
 * Shows the splash layout through view binding, does no extra setup on create, and ignores the
 * back button.
 */
package com.galtevik.pharmacy.presenter.splash

import com.galtevik.pharmacy.databinding.ActivitySplashBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    override fun getViewBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)
    override fun initOnCreate() {}

    override fun onBackPressed() {}

}
