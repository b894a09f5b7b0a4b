/*
 * Shows a yes/no question and stores the choice in the bound Question as "true" or "false"; any
 * other stored answer leaves both buttons unchecked.
 */
package com.galtevik.pharmacy.presenter.chat.survey.list

import com.galtevik.pharmacy.base.adapter.BaseBindingViewHolder
import com.galtevik.pharmacy.databinding.ItemLayoutQuestionBoolenBinding
import com.galtevik.pharmacy.domain.model.survey.Question

class QuestionBooleanViewHolder(private val layout: ItemLayoutQuestionBoolenBinding) : BaseBindingViewHolder<Question>(layout) {

    private lateinit var question: Question

    /**
     * Raised during bind so that the check and clearCheck calls there do not overwrite the answer
     * being displayed.
     */
    private var binding = false

    init {
        layout.answer.setOnCheckedChangeListener { _, checkedId ->
            if (!binding && ::question.isInitialized)
                question.answer = (checkedId == layout.ntbTrue.id).toString()
        }
    }

    override fun bind(item: Question) {
        question = item
        layout.tvQuestion.text = item.question
        binding = true
        when (item.answer) {
            "true" -> layout.answer.check(layout.ntbTrue.id)
            "false" -> layout.answer.check(layout.ntbFalse.id)
            else -> layout.answer.clearCheck()
        }
        binding = false
    }

}
