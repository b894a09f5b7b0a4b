/*
 * Hosts the authentication screens, inflating its view binding from the activity layout and doing
 * no extra setup on create.
 */
package com.galtevik.pharmacy.presenter.auth

import com.galtevik.pharmacy.databinding.ActivityAuthBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity<ActivityAuthBinding>() {

    override fun getViewBinding() = ActivityAuthBinding.inflate(layoutInflater)

    override fun initOnCreate() {
    }

}
