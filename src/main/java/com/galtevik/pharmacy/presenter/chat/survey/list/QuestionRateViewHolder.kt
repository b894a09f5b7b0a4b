/*
 * Shows a rating question and keeps the bound Question's answer equal to the bar's value as a
 * float string, so 3 stars gives "3.0".
 */
package com.galtevik.pharmacy.presenter.chat.survey.list

import com.galtevik.pharmacy.base.adapter.BaseBindingViewHolder
import com.galtevik.pharmacy.databinding.ItemLayoutQuestionRatingBinding
import com.galtevik.pharmacy.domain.model.survey.Question

class QuestionRateViewHolder(private val layout: ItemLayoutQuestionRatingBinding) : BaseBindingViewHolder<Question>(layout) {

    private var question: Question? = null

    init {
        layout.answer.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser && question != null) {
                question!!.answer = rating.toString()
            }
        }
    }

    override fun bind(item: Question) {
        question = item
        layout.tvQuestion.text = item.question
        layout.answer.rating = item.answer?.toFloatOrNull() ?: 0f
    }

}
