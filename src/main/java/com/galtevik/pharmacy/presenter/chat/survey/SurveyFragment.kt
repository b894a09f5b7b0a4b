/*
 * Shows a survey passed in navigation arguments as a list of questions, collects the answers from
 * the adapter, and sends them through the view model. It then reacts to the submission result
 * observed in surveyObserver. onCreateInit wires up the list, the observer and the submit button.
 * Each result drives the loading state, closes the activity on success, or offers a retry dialog
 * on error.
 */
package com.galtevik.pharmacy.presenter.chat.survey

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.showErrorMessage
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.databinding.DialogPopupErrorBinding
import com.galtevik.pharmacy.databinding.FragmentSurveyBinding
import com.galtevik.pharmacy.network.Resource
import com.galtevik.pharmacy.presenter.chat.survey.list.SurveyQuestionAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SurveyFragment : Hilt_SurveyFragment() {

    private val adapter: SurveyQuestionAdapter by lazy { SurveyQuestionAdapter() }
    private val args: SurveyFragmentArgs by navArgs()

    override fun getViewBinding(): FragmentSurveyBinding =
        FragmentSurveyBinding.inflate(layoutInflater)

    override fun initViewModel(): Lazy<SurveyViewModel> = viewModels()

    override fun onCreateInit() {
        binding.recQuestion.adapter = adapter

        observe(initViewModel.surveyObserver, ::surveyObserver)

        // With no questions there is nothing to answer, so the fragment leaves by popping the back
        // stack, or finishes the host activity when nothing was popped.
        if (args.survey.question.isEmpty()) {
            if (!findNavController().popBackStack())
                activity?.finish()
        } else {
            adapter.swipeData(args.survey.question)
        }
        activity?.setTitle(R.string.survey)
        registerCallBack()

        binding.btnSubmit.setOnClickListener {
            submitAnswer()
        }
    }

    private fun submitAnswer() {
        // An empty answer collection blocks submission; if the fragment has no activity, the
        // method returns without showing a message.
        if (adapter.getAnswer().isEmpty()) {
            (activity ?: return).showErrorMessage(getString(R.string.please_answer_questions))
            return
        }
        initViewModel.submitQuestion(args.survey.chatId, adapter.getAnswer())
    }

    private fun surveyObserver(resource: Resource<*>?) {
        when (resource) {
            is Resource.Loading -> {
                loading(true)
            }

            is Resource.Success -> {
                loading(false)
                activity?.finish()
            }

            is Resource.Error -> {
                loading(false)
                // The retry action calls submitAnswer again, which re-checks the answers before
                // submitting them once more.
                DialogUtils.showGenericErrorPopup(
                    requireActivity(),
                    DialogPopupErrorBinding.inflate(layoutInflater),
                    { submitAnswer() }, {}, exception = resource.exception
                )
            }

            null -> {}
        }
    }

    override fun doOnBackPress() {
        activity?.finish()
    }
}
