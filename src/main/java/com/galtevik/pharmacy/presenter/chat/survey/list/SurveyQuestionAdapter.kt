/*
 * Lists survey questions and picks a row layout for each question type: boolean and rate types get
 * their own holders, and every other type value falls back to the text holder. getItemViewType
 * returns the question's answerType.type, which onCreateViewHolder compares with
 * QuestionType.BOOLEAN and RATE. Answers live in the Question objects themselves, which the
 * holders change in place, so getAnswer reads them straight from mData.
 */
package com.galtevik.pharmacy.presenter.chat.survey.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtevik.pharmacy.base.adapter.BaseBindingViewHolder
import com.galtevik.pharmacy.base.adapter.BaseRecyclerAdapter
import com.galtevik.pharmacy.data.remote.request_models.AnswerRequest
import com.galtevik.pharmacy.databinding.ItemLayoutQuestionBoolenBinding
import com.galtevik.pharmacy.databinding.ItemLayoutQuestionRatingBinding
import com.galtevik.pharmacy.databinding.ItemLayoutQuestionTextBinding
import com.galtevik.pharmacy.domain.model.survey.Question
import com.galtevik.pharmacy.domain.model.survey.QuestionType

class SurveyQuestionAdapter : BaseRecyclerAdapter<BaseBindingViewHolder<Question>, Question>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<Question> {
        return if (viewType == QuestionType.BOOLEAN.type) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemLayoutQuestionBoolenBinding.inflate(inflater, parent, false)
            QuestionBooleanViewHolder(binding)
        } else if (viewType == QuestionType.RATE.type) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemLayoutQuestionRatingBinding.inflate(inflater, parent, false)
            QuestionRateViewHolder(binding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemLayoutQuestionTextBinding.inflate(inflater, parent, false)
            QuestionTextViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return mData[position].answerType.type
    }

    /**
     * Builds one AnswerRequest per question, in list order; an unanswered question passes its
     * answer on unchanged.
     */
    fun getAnswer(): List<AnswerRequest> {
        return mData.map { AnswerRequest(it.answer, it.id) }
    }
}
