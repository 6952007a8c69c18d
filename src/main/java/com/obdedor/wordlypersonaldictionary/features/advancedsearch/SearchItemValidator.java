/*
 * Checks an advanced search item and wraps the verdict together with the item in a result object.
 * Only the constraint is inspected. A null or empty constraint gives reason 1, and anything else
 * gives reason 0, which isValid reports as valid.
 */
package com.obdedor.wordlypersonaldictionary.features.advancedsearch;

import com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedSearchItemModel;

// Validates modifications or new search items

public class SearchItemValidator {

	public static final int INVALID_REASON_CONSTRAINT_EMPTY = 1;
	public static final int INVALID_REASON_NONE = 0;


	public class ValidationResult{
		public final int reasonInvalid;
		public final AdvancedSearchItemModel validatedModel;

		private ValidationResult(int reasonInvalid, AdvancedSearchItemModel validatedModel) {this.reasonInvalid = reasonInvalid; this.validatedModel = validatedModel;}
		/**
		 * Passes 0, the value of INVALID_REASON_NONE, so results built through this constructor
		 * report valid.
		 */
		private ValidationResult(AdvancedSearchItemModel validatedModel) {this(0, validatedModel);}

		public boolean isValid(){return reasonInvalid == INVALID_REASON_NONE;}
	}

	public ValidationResult validateItem(AdvancedSearchItemModel itemToValidate){
		final String constraint = itemToValidate.getConstraint();

		if(constraint == null || constraint.isEmpty()){
			return new ValidationResult(INVALID_REASON_CONSTRAINT_EMPTY, itemToValidate);
		}else{
			// Model is valid
			return new ValidationResult(itemToValidate);
		}
	}

}
