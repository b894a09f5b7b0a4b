/*
 * Hosts the verification screen by inflating its binding. initOnCreate adds no setup of its own.
 */
package com.galtevik.pharmacy.presenter.auth

import com.galtevik.pharmacy.databinding.ActivityVerificationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerificationActivity : Hilt_VerificationActivity() {
    override fun initOnCreate() {

    }

    override fun getViewBinding(): ActivityVerificationBinding = ActivityVerificationBinding.inflate(layoutInflater)
}
