/*
 * Runs a practice quiz over a shuffled list of terms and publishes its state as LiveData and
 * data-binding fields for the screen. Calls go in this order: setPracticeTerms wraps each term in
 * a PracticeItem with an attempt limit, startSession shuffles and shows the first item,
 * checkAnswer scores one input, and goToNextStep either retries the item or advances. All of these
 * share the position index, where -1 means no current item. Moving past the last item calls
 * finishSession, which sets finished to true.
 */
package com.obdedor.wordlypersonaldictionary.practice

import android.app.Application
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdedor.core.model.TermInfoBase
import com.obdedor.wordlypersonaldictionary.spellingtest.model.PracticeItem

class PracticeSessionViewModel(
    app: Application): AndroidViewModel(app) {

    private val itemList = ArrayList<PracticeItem>()

    /**
     * Zero-based index into itemList; -1 before a session starts and after it finishes.
     */
    private var position = -1
    private var inProgress = false

    private val currentItemData = MutableLiveData<PracticeItem>()
    private val finishedData = MutableLiveData<Boolean>()
    private val lastAnswerCorrectData = MutableLiveData<Boolean>()
    private val itemNumberData = MutableLiveData<Int>()
    private val canMoveToNextData = MutableLiveData<Boolean>()

    private val awaitingAnswerData = MutableLiveData<Boolean>()
    private val feedbackVisibleData = MutableLiveData<Boolean>()

    val answer = ObservableField<String>()
    val progress = ObservableInt(-1)

    val items: Array<PracticeItem>
        get() {
            return itemList.toTypedArray()
        }

    val isInProgress: Boolean
        get() = inProgress

    val currentItemLiveData: LiveData<PracticeItem>
        get() = currentItemData

    val finished: LiveData<Boolean>
        get() = finishedData

    val lastAnswerCorrect: LiveData<Boolean>
        get() = lastAnswerCorrectData

    val feedbackVisible: LiveData<Boolean>
        get() = feedbackVisibleData

    val awaitingAnswer: LiveData<Boolean>
        get() = awaitingAnswerData

    val itemNumber: LiveData<Int>
        get() = itemNumberData

    val canMoveToNext: LiveData<Boolean>
        get() = canMoveToNextData

    /**
     * Null whenever position is -1, so callers can tell whether a session has a current item.
     */
    val currentItem:PracticeItem?
        get() {

            var practiceItem: PracticeItem? = null

            if (position >= 0) {
                practiceItem = itemList[position]
            }

            return practiceItem
        }

    private fun setPosition(position: Int) {
        this.position = position
        // Shown to the user counting from one, so position 0 becomes 1 and finishing (-1) becomes
        // 0.
        itemNumberData.value = position + 1
    }

    private fun isCorrectAnswer(userInput: String?): Boolean {

        val currentItem = itemList[position]

        val term = currentItem.termSummary.term.term
        // Both sides are trimmed and case is ignored, so " Apple" matches "apple"; a null input
        // never equals the term and counts as wrong.
        return term.trim().equals(userInput?.trim(),ignoreCase = true)

    }

    private fun moveToNextItem() {

        if (!inProgress) throw IllegalStateException("Session must be in progress to move to next item.")

        canMoveToNextData.value = false

        // At the last index the session ends rather than advancing, so position never passes
        // itemList.size-1.
        if (position == itemList.size-1) {

            finishSession()

        } else {

            setPosition(position+1)

            val currentItem = itemList[position]
            currentItemData.value = currentItem

        }
    }

    /************
     * Public
     *************/

    @JvmOverloads
    fun setPracticeTerms(practiceTerms: Array<TermInfoBase>?, maxAttempts: Int = 3) {
        if (inProgress) throw IllegalStateException("Cannot set practice terms while session in progress!")
        itemList.clear()

        // A null array leaves an empty list, which startSession then refuses.
        if (practiceTerms != null) {
            for (term in practiceTerms) {
                itemList.add(PracticeItem(term, maxAttempts))
            }
        }

        progress.set(itemList.size)
    }

    fun startSession() {
        if (itemList.size == 0) throw IllegalStateException("Cannot begin session without terms to practice!")

        // The order changes on each start; items reports that shuffled order.
        itemList.shuffle()

        clearAnswer()

        setPosition(0)

        currentItemData.value = itemList[position]
        finishedData.value = false
        inProgress = true
        lastAnswerCorrectData.value = false

        // Setting this here also gives goToNextStep a non-null value to read with !!.
        canMoveToNextData.value = false

        awaitingAnswerData.value = true

        feedbackVisibleData.value = false

    }

    fun submitCurrentAnswer() {
        checkAnswer(answer.get())
    }

    fun checkAnswer(userInput: String?) {

        val currentItem = currentItem

        if (currentItem != null) {

            val isCorrect = isCorrectAnswer(userInput)

            if (isCorrect) {
                currentItem.score += 1
            } else {
                currentItem.attemptsUsed += 1
            }

            feedbackVisibleData.value = true
            awaitingAnswerData.value = false

            lastAnswerCorrectData.value = isCorrect

            // The item can be left when the answer is right or when no attempts remain. With a
            // wrong answer and getAttemptsRemaining() above zero it stays false, so goToNextStep
            // keeps the same item for another try.
            val canMove = !(!isCorrect && currentItem.getAttemptsRemaining() > 0)

            canMoveToNextData.value = canMove;

        }
    }

    fun clearAnswer() {
        answer.set("")
    }

    fun finishSession() {

        setPosition(-1)
        inProgress = false
        finishedData.value = true
    }

    fun goToNextStep() {

        if (!inProgress) throw IllegalStateException("Session must be in progress to move to next step.")
        if (currentItem == null) throw IllegalStateException("Current item cannot be null when moving to next step!")

        clearAnswer()

        feedbackVisibleData.value = false

        awaitingAnswerData.value = true

        // When this is false the feedback is only hidden and the answer cleared, and the same item
        // is asked again.
        val canMove = canMoveToNextData.value!!
        if (canMove) {
            moveToNextItem()
        }
    }
}
