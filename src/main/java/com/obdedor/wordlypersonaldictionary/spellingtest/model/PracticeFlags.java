/*
 * Holds the show and hide flags of a spelling-practice screen as an observable object for data
 * binding. Bindings read the getters, and each setter fires a change event for its own BR field so
 * that bound views refresh. The retry and definition flags are kept apart: turning either one on
 * turns the other off.
 */
package com.obdedor.wordlypersonaldictionary.spellingtest.model;

import androidx.databinding.BaseObservable;

import com.obdedor.wordlypersonaldictionary.BR;

public final class PracticeFlags extends BaseObservable {
	/*	vars	*/
	private boolean showAnswer       = false;
	private boolean showDefinition   = true;
	private boolean showTerm         = true;
	private boolean showProgress     = true;
	private boolean showHint         = true;
	private boolean showNext         = true;
	/**
	 * With these defaults showDefinition is true and showRetry is false, so the exclusive pair
	 * starts out consistent.
	 */
	private boolean showRetry        = false;

	/*	getters/setters	*/
	public final boolean isShowAnswer() {
		return showAnswer;
	}

	public final boolean isShowDefinition() {
		return showDefinition;
	}

	public final boolean isShowTerm() {
		return showTerm;
	}

	public final boolean isShowProgress() {
		return showProgress;
	}

	public final boolean isShowHint() {
		return showHint;
	}

	public final boolean isShowNext() {
		return showNext;
	}

	public final boolean isShowRetry() {
		return showRetry;
	}

	public final void setShowAnswer(final boolean set) {
		// Each setter notifies only on a real change, always with its own binding field id.
		if (showAnswer != set) {
			showAnswer = set;
			notifyPropertyChanged(BR.showAnswer);
		}
	}

	public final void setShowDefinition(final boolean set) {
		// The change guard also ends the mutual calls with setShowRetry. For example, showing the
		// definition while retry is on sets retry to false, and setShowRetry(false) never calls
		// back, so the chain is at most two calls deep.
		if (showDefinition != set) {
			showDefinition = set;
			notifyPropertyChanged(BR.showDefinition);

			//	the definition and the retry button are never shown together
			if (set) setShowRetry(false);
		}
	}

	public final void setShowTerm(final boolean set) {
		if (showTerm != set) {
			showTerm = set;
			notifyPropertyChanged(BR.showTerm);
		}
	}

	public final void setShowProgress(final boolean set) {
		if (showProgress != set) {
			showProgress = set;
			notifyPropertyChanged(BR.showProgress);
		}
	}

	public final void setShowHint(final boolean set) {
		if (showHint != set) {
			showHint = set;
			notifyPropertyChanged(BR.showHint);
		}
	}

	public final void setShowNext(final boolean set) {
		if (showNext != set) {
			showNext = set;
			notifyPropertyChanged(BR.showNext);
		}
	}

	public final void setShowRetry(final boolean set) {
		// Only the true branch below reaches setShowDefinition, and setShowDefinition(false) never
		// calls back here, so the recursion stops after one step.
		if (showRetry != set) {
			showRetry = set;
			notifyPropertyChanged(BR.showRetry);

			//	the retry button and the definition are never shown together
			if (set) setShowDefinition(false);
		}
	}
}
