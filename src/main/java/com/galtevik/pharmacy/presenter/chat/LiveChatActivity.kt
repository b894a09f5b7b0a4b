/*
 * Hosts the live chat screen in a Hilt-injected activity: getViewBinding inflates its layout and
 * initOnCreate installs that layout's toolbar as the action bar.
 */
package com.galtevik.pharmacy.presenter.chat

import com.galtevik.pharmacy.databinding.ActivityLiveChatBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveChatActivity : Hilt_LiveChatActivity() {

    override fun getViewBinding(): ActivityLiveChatBinding {
        return ActivityLiveChatBinding.inflate(layoutInflater)
    }

    override fun initOnCreate() {
        setSupportActionBar(binding.toolbar)
    }
}
