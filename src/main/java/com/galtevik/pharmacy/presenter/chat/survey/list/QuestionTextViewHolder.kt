/*
 * Shows a free-text question and copies every edit into the bound Question's answer. One
 * TextWatcher, added once in init, writes through the question reference, so bind clears that
 * reference before it calls setText.
 */
package com.galtevik.pharmacy.presenter.chat.survey.list

import android.text.Editable
import android.text.TextWatcher
import com.galtevik.pharmacy.base.adapter.BaseBindingViewHolder
import com.galtevik.pharmacy.databinding.ItemLayoutQuestionTextBinding
import com.galtevik.pharmacy.domain.model.survey.Question

class QuestionTextViewHolder(private val layout: ItemLayoutQuestionTextBinding) : BaseBindingViewHolder<Question>(layout) {

    private var question: Question? = null

    init {
        layout.answer.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (question != null) {
                    question!!.answer = s.toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun bind(item: Question) {
        // Cleared first so that the setText below, which fires afterTextChanged, does not write
        // this item's text into the previously bound question.
        question = null
        layout.answer.setText(item.answer)
        question = item
        layout.tvQuestion.text = item.question
    }

}
