package com.obdedor.wordlypersonaldictionary.tasks.entities.term;

import com.obdedor.core.daos.TermDao;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.wordlypersonaldictionary.Extensions;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

import java.util.List;

public class GetTermsByCategoryAsyncTask
        extends BaseTermAsyncTask<String, Void, GetTermsByCategoryAsyncTask.GetTermsByCategoryResult> {

    public GetTermsByCategoryAsyncTask(TermDao termDao) {
        super(termDao);
    }



    /**
     * Null or zero-length input, or input whose elements are all null or empty, selects the terms
     * without a category. If any element is non-empty, strings[0] is the category queried.
     */
    @Override
    protected GetTermsByCategoryResult doInBackground(String... strings) {
        GetTermsByCategoryResult getTermsByCategoryResult;
        // Starts as true so that null or zero-length input falls through to the no-category query.
        boolean isEmptyCategory = true;
        // Null check our category string array input
        if (strings != null && strings.length > 0) {
            // determine if any of the strings are not null or empty
            for (String category : strings) {
                // If we have a valid category
                if (!Extensions.StringIsNullOrEmpty(category)) {
                    isEmptyCategory = false;
                    break;
                }
            }
        }

        try {

            List<BaseTermEntity> terms;
            if (isEmptyCategory) {
                // No category to search from, so return all the terms without a category
                terms = termDao.getTermsWithoutCategorySync();
            }
            else {
                // Return all the terms associated with the main category
                terms = termDao.getTermsByCategorySync(strings[0]);
            }

            getTermsByCategoryResult = new GetTermsByCategoryResult(terms);
        }
        catch (Exception ex) {
            getTermsByCategoryResult = new GetTermsByCategoryResult(ex);
        }

        return getTermsByCategoryResult;
    }




    /**
     * termsInCategory is null after a failure, so check the exception before using it.
     */
    public static class GetTermsByCategoryResult extends DaoTaskResult {

        public final List<BaseTermEntity> termsInCategory;

        private GetTermsByCategoryResult(Exception exception, List<BaseTermEntity> termsInCategory) {
            super(exception);
            this.termsInCategory = termsInCategory;
        }

        private GetTermsByCategoryResult(Exception exception) {
            this(exception, null);
        }

        private GetTermsByCategoryResult(List<BaseTermEntity> termsInCategory) {
            this(null, termsInCategory);
        }
    }
}
