/*
 * Saves a word-of-the-day entry as a term with its definitions and exposes progress and outcome as
 * LiveData. saveWord sets saving to true and inserts the term through TermRepository2. In that
 * callback it either inserts the definitions through TermRepository or finishes at once. Each of
 * the three paths ends with saving back at false and one TermSaveDetails posted to saveResult.
 * getIdle is saving inverted, and saveComplete is a separate flag changed only through
 * setSaveComplete.
 */
package com.obdedor.wordlypersonaldictionary.ui.termsave;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.task.result.word.InsertDefinitionsTask;
import com.obdedor.wordlypersonaldictionary.firebase.models.FirebaseWordOfTheDayModel;
import com.obdedor.wordlypersonaldictionary.model2.Definition;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TermSaveViewModel extends AndroidViewModel {
	/*	vars	*/
	private final MutableLiveData<Boolean>      saving;
	private final MutableLiveData<TermSaveDetails> saveResult;
	private final MutableLiveData<Boolean>      saveComplete;

	/*	constructor	*/
	public TermSaveViewModel(final Application app) {
		super(app);
		this.saving = new MutableLiveData<>();
		this.saveResult = new MutableLiveData<>();
		// Unlike the two fields initialised below, saveComplete gets no starting value, so its
		// observers receive nothing until setSaveComplete runs.
		this.saveComplete = new MutableLiveData<>();
		//	initial state: not saving and no result yet
		saving.setValue(false);
		saveResult.setValue(null);
	}

	/*	functions	*/
	private void saveWithDefinitions(Object termId, Definition[] definitions, final Callback<InsertDefinitionsTask.InsertDefinitionsResult> callback) {
		// Builds one entity per definition: the text goes into the description, the speech type
		// into the name, and the new term's id is passed to setSortOrder. All of them are inserted
		// in one repository call.
		final List<BaseEntity> entityList = new ArrayList<>();
		final TermRepository repo = TermRepository.getInstance(getApplication());
		// The post-increment checks c before raising it, so with three definitions only the first
		// sees c == 0. The other two keep whatever enabled state repo.getTerm() gave them.
		int c = 0;
		for (final Definition definition : definitions) {
			final BaseEntity newDef = repo.getTerm();
			newDef.setDescription(definition.getDefinition());
			newDef.setName(definition.getSpeechType());
			newDef.setSortOrder(termId);
			//	enable just the first
			if (c++ == 0) newDef.setEnabled(true);

			entityList.add(newDef);
		}

		// The repository's result is forwarded straight to the caller's callback, which in
		// saveWord clears saving and posts the result.
		repo.insertDefinitions(callback::onResult, entityList);
	}

	/*	getters/setters	*/
	public final LiveData<Boolean> getIdle() {
		//	if we are not saving, we must be idle
		return Transformations.map(getSaving(), b -> !b);
	}

	public final LiveData<Boolean> getSaveComplete() {
		return saveComplete;
	}

	public final LiveData<Boolean> getSaving() {
		return saving;
	}

	public final LiveData<TermSaveDetails> getSaveResult() {
		return saveResult;
	}

	/*	methods	*/
	public final void saveWord(final FirebaseWordOfTheDayModel wordToSave) {
		// Set before any work starts, so getIdle reads false for the whole time the term insert
		// runs.
		saving.setValue(true);

		final TermRepository2 termRepo = TermRepository2.getInstance(getApplication());
		//	create the term to save
		FlaggedEntity newTerm = termRepo.getTerm();
		newTerm.setTerm(wordToSave.getTerm());

		termRepo.insertTermAsync(newTerm, insertTermsResult -> {
			if (insertTermsResult.isSuccess()) {
				// The first id is taken as the id of the single term just inserted.
				final Object newTermId = insertTermsResult.ids[0];
				//	definitions are only saved when the word has any; without any, the term alone is the result
				if (wordToSave.getDefinitions() != null && wordToSave.getDefinitions().length != 0) {
					// If inserting the definitions fails, the result reports failure with a null
					// id even though the term insert succeeded; nothing here removes that term.
					saveWithDefinitions(newTermId, wordToSave.getDefinitions(), defResult -> {
						saving.setValue(false);

						//	set up the result
						saveResult.setValue(defResult.isSuccess()
								? new TermSaveDetails(true, termRepo.termIdToString(newTermId))
								: new TermSaveDetails(false, null));
					});
				}
				else {
					saving.setValue(false);
					saveResult.setValue(new TermSaveDetails(true, termRepo.termIdToString(newTermId)));
				}
			}
			else {//	if the attempt to save the word failed
				//	set up the result
				saveResult.setValue(new TermSaveDetails(false, null));
				// On this path the result is posted before saving turns false, whereas the success
				// paths clear saving first.
				saving.setValue(false);
			}

		});
	}

	public final void setSaveComplete(final boolean complete) {
		// Also uses setValue, so it has to be called from the main thread.
		saveComplete.setValue(complete);
	}

	/*	nested classes	*/
	public static final class TermSaveDetails {
		/**
		 * A value object describing one save: whether it succeeded, and the new term's id as a
		 * string, which is null on failure.
		 */
		private final boolean saveSuccessful;
		private final String  termId;

		public TermSaveDetails(final boolean saveSuccessful, String termId) {
			this.saveSuccessful = saveSuccessful;
			this.termId = termId;
		}

		/*	getters/setters	*/
		public final boolean getSaveSuccessful() {
			return saveSuccessful;
		}

		public final String getTermId() {
			return termId;
		}

		/*	overrides	*/
		@Override
		public boolean equals(final Object other) {
			if (this != other) {
				return other instanceof TermSaveDetails && saveSuccessful == ((TermSaveDetails)other).saveSuccessful && Intrinsics.areEqual(termId, ((TermSaveDetails)other).termId);
			}
			else return true;
		}

		@Override
		public int hashCode() {
			// For example, a failed save with a null id hashes to 0 * 31 + 0 = 0.
			int result = saveSuccessful ? 1 : 0;
			result *= 31;
			return result + (termId != null ? termId.hashCode() : 0);
		}

		@Override
		public String toString() {
			return "TermSaveDetails(saveSuccessful=" + saveSuccessful + ", termId=" + termId + ")";
		}
	}
}
