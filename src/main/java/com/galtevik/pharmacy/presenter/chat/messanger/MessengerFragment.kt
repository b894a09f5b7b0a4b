/*
 * Runs the live chat conversation screen, wiring a message list, a send button and a close-chat
 * menu entry to MessengerViewModel and reacting to three observed streams. On start it asks for
 * the previous chat and offers to resume or close it. Incoming socket messages are appended and
 * scrolled to. Closing the chat either opens a survey or finishes the activity, and image messages
 * tapped in the list open in a zoom view.
 */
package com.galtevik.pharmacy.presenter.chat.messanger

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.zoomImage
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.data.remote.response_models.LastMessagesResponse
import com.galtevik.pharmacy.data.remote.response_models.SurveyResponse
import com.galtevik.pharmacy.databinding.DialogPopupErrorBinding
import com.galtevik.pharmacy.databinding.FragmentMessengerBinding
import com.galtevik.pharmacy.domain.model.Message
import com.galtevik.pharmacy.domain.model.MessageType
import com.galtevik.pharmacy.network.Resource
import com.galtevik.pharmacy.presenter.chat.messanger.list.MessageAdapter
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class MessengerFragment : Hilt_MessengerFragment(), View.OnClickListener, OnItemClicked {

    private val messageAdapter: MessageAdapter by lazy { MessageAdapter() }
    /**
     * Added only while the view is resumed and tied to the view lifecycle; any item selected from
     * this provider opens the close-chat confirmation and is reported as handled.
     */
    private val menuProvider by lazy {
        object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.add(R.string.close_live_chat)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                showCloseChatDialog()
                return true
            }
        }
    }

    override fun onCreateInit() {
        activity?.setTitle(R.string.live_chat)
        binding.recMessage.adapter = messageAdapter
        messageAdapter.setListener(this)
        // Observers are attached before the calls below start the request and socket listeners
        // that feed them.
        observe(initViewModel.lastChatObserver) { lastMessagesObserver(it) }
        observe(initViewModel.messagesObserver) { messageObserver(it) }
        observe(initViewModel.closeChatLive) { closeChatObserver(it) }
        initViewModel.getLastChat()
        initViewModel.listenToSocketMessage()
        initViewModel.listenToSocketConnection()
        initViewModel.listenToCloseChat()
        setUpMenu()
    }

    private fun setUpMenu() {
        val menuHost: MenuHost? = activity as? MenuHost
        menuHost?.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    fun showCloseChatDialog() {
        this.let {
            val title = getString(R.string.close_live_chat)
            val popupTitle = getString(R.string.close_chat_title)
            val popupMessage = getString(R.string.close_chat_message)
            // Confirming calls closeChat, whose result reaches closeChatObserver through
            // closeChatLive; the cancel action does nothing.
            DialogUtils.showGenericActionPopup(requireActivity(), title, { initViewModel.closeChat() }, {}, popupTitle, popupMessage, true, R.drawable.ic_send)
        }
    }

    private fun messageObserver(message: Message) {
        messageAdapter.addData(message)
        scrollToLastMessage()
    }

    private fun closeChatObserver(resource: Resource<SurveyResponse>) {
        if (resource is Resource.Loading) {
            loading(true)
        } else if (resource is Resource.Success) {
            loading(false)
            // A null data also gives a null question, so this branch is entered only when data is
            // non-null, which the !! below relies on. A survey with questions opens the survey
            // screen; otherwise the chat screen simply closes.
            if (!resource.data?.question.isNullOrEmpty()) {
                val direction = MessengerFragmentDirections.actionMessangerFragmentToSurveyFragment(resource.data!!)
                navigateSafe(direction)
            } else
                activity?.finish()
        } else if (resource is Resource.Error<SurveyResponse>) {
            loading(false)
            Timber.e(resource.exception)
            // A 404 when closing ends the screen like a finished chat; any other error shows the
            // generic error popup and keeps the user here.
            if (resource.exception?.errorCode == 404) {
                activity?.finish()
            } else {
                val activity = requireActivity()
                val popupBinding = DialogPopupErrorBinding.inflate(layoutInflater)
                DialogUtils.showGenericErrorPopup(activity, popupBinding, {}, {}, exception = resource.exception)
            }
        }
    }

    private fun lastMessagesObserver(resource: Resource<LastMessagesResponse>) {
        if (resource is Resource.Loading) {
            loading(true)
        } else if (resource is Resource.Success) {
            loading(false)
            // Only a non-empty previous chat triggers the prompt: resuming loads those messages
            // into the adapter and scrolls to the end, while the other choice goes through the
            // same closeChat flow.
            if (!resource.data?.messages.isNullOrEmpty()) {
                val binding = DialogPopupErrorBinding.inflate(layoutInflater)
                DialogUtils.showChatGenericActionPopup(requireActivity(), binding, getString(R.string.complete_last_chat), { messageAdapter.swipeData(resource.data?.messages ?: ArrayList()); scrollToLastMessage() }, { initViewModel.closeChat() }, getString(R.string.resume_chat_title), getString(R.string.resume_chat_message), R.drawable.ic_send)
            }
        } else if (resource is Resource.Error<LastMessagesResponse>) {
            loading(false)
        }
    }

    override fun setListener() {
        binding.btnSend.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v?.id == binding.btnSend.id) {
            // Blank or whitespace-only input is not sent, but the field is cleared either way.
            if (binding.etMessage.text?.isNullOrBlank() == false) {
                initViewModel.sendTextMessage(binding.etMessage.text.toString())
            }
            binding.etMessage.text.clear()
        }
    }

    override fun doOnBackPress() {
    }

    private fun scrollToLastMessage() {
        // Guards the empty list, where itemCount - 1 would be -1; with 5 messages it scrolls to
        // position 4.
        if (messageAdapter.itemCount > 0)
            binding.recMessage.smoothScrollToPosition(messageAdapter.itemCount - 1)
    }

    override fun getViewBinding(): FragmentMessengerBinding {
        return FragmentMessengerBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): Lazy<MessengerViewModel> {
        return viewModels<MessengerViewModel>()
    }

    override fun <T> onClick(item: T) {
        // Only image messages with a non-null body react, passing the body to zoomImage; text
        // messages and other item types are ignored.
        if (item is Message) {
            if (item.type == MessageType.ImageMessage) {
                item.body?.let { activity?.zoomImage(it) }
            }
        }
    }

}
