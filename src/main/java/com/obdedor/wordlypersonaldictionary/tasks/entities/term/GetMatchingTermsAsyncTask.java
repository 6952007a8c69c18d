package com.obdedor.wordlypersonaldictionary.tasks.entities.term;

import com.obdedor.wordlypersonaldictionary.daos.TermDao;
import com.obdedor.wordlypersonaldictionary.entities.TermEntity;

import java.util.List;

/**
 * Looks up terms matching a string off the main thread and wraps the list for the callback.
 */
public class GetMatchingTermsAsyncTask extends BaseTermAsyncTask<String, Void, GetMatchingTermsAsyncTask.GetMatchingTermsResult>{
    public GetMatchingTermsAsyncTask(TermDao termDao) {
        super(termDao);
    }

    @Override
    protected GetMatchingTermsResult doInBackground(String... strings) {
        // Only the first argument is used; executing with no arguments throws
        // ArrayIndexOutOfBoundsException.
        List<TermEntity> matchingTerms = termDao.getMatchingTermsSync(strings[0]);
        return new GetMatchingTermsResult(matchingTerms);
    }

    public static class GetMatchingTermsResult {
        public final List<TermEntity> matchingTerms;

        /**
         * The list is stored exactly as the DAO returned it.
         */
        private GetMatchingTermsResult(List<TermEntity> matchingTerms) {
            this.matchingTerms = matchingTerms;
        }
    }
}
