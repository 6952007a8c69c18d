/*
 * Wraps one term to practise together with its attempt limit, score and attempts used, as an
 * observable object for data binding. Remaining attempts are derived as maxAttempts minus
 * attemptsUsed. setAttemptsUsed pushes that figure into a LiveData and notifies the bindings for
 * both properties. Equality, hashing and toString use only the term and the limit, so score and
 * attempts never affect them.
 */
package com.obdedor.wordlypersonaldictionary.spellingtest.model;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import com.obdedor.core.model.TermInfoBase;
import com.obdedor.wordlypersonaldictionary.BR;

import kotlin.jvm.internal.Intrinsics;

public final class PracticeItem extends BaseObservable {
	/*	vars	*/
	private final TermInfoBase        termSummary;
	private final int                 maxAttempts;
	/**
	 * This LiveData has no value until the first setAttemptsUsed call; getAttemptsRemaining
	 * computes its int directly and does not read it.
	 */
	private final MutableLiveData<Integer> attemptsRemaining;
	private       int                 score;
	private       int                 attemptsUsed;

	/*	constructor	*/
	public PracticeItem(final TermInfoBase termSummary,
	                    final int maxAttempts) {
		super();
		this.termSummary = termSummary;
		this.maxAttempts = maxAttempts;
		this.attemptsRemaining = new MutableLiveData<>();
	}

	@Override
	public boolean equals(final Object other) {
		if (this != other) {
			return other instanceof PracticeItem && Intrinsics.areEqual(termSummary, ((PracticeItem)other).termSummary)
			&& maxAttempts == ((PracticeItem)other).maxAttempts;
		}
		else return true;
	}

	@Override
	public int hashCode() {
		final int result = termSummary != null ? termSummary.hashCode() : 0;
		// Uses the same two fields as equals, so equal items get equal hashes.
		return result * 31 + maxAttempts;
	}

	/*	getters/setters	*/
	public final int getScore() {
		return score;
	}

	public final int getAttemptsUsed() {
		return attemptsUsed;
	}

	public final int getAttemptsRemaining() {
		// For example, a limit of 3 with 1 attempt used gives 2. Nothing clamps the result, so
		// using more attempts than the limit gives a negative number.
		return maxAttempts - attemptsUsed;
	}

	public final TermInfoBase getTermSummary() {
		return termSummary;
	}

	public final void setScore(final int increment) {
		score = increment; // replace
		notifyPropertyChanged(BR.score);
	}

	public final void setAttemptsUsed(final int used) {
		attemptsUsed = used; // replace
		// Posting to the LiveData uses setValue, so this setter has to run on the main thread.
		attemptsRemaining.setValue(getAttemptsRemaining());
		notifyPropertyChanged(BR.attemptsUsed);
		notifyPropertyChanged(BR.attemptsRemaining);
	}

	@Override
	public String toString() {
		return "PracticeItem(termSummary=" + termSummary + ", maxAttempts=" + maxAttempts + ")";
	}
}
