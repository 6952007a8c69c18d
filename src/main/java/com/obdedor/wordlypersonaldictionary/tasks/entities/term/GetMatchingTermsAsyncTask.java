/*
 * Runs a term lookup on the DAO off the main thread and wraps the matched entities in a small
 * result object.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.term;

import com.obdedor.wordlypersonaldictionary.daos.TermDao;
import com.obdedor.wordlypersonaldictionary.entities.TermEntity;
import com.obdedor.wordlypersonaldictionary.tasks.BaseCallbackAsyncTask;

import java.util.List;

public class GetMatchingTermsAsyncTask extends BaseCallbackAsyncTask<String, Void, GetMatchingTermsAsyncTask.GetMatchingTermsResult>{
    private final TermDao termDao;

    public GetMatchingTermsAsyncTask(TermDao termDao) {
        this.termDao = termDao;
    }

    @Override
    protected GetMatchingTermsResult doInBackground(String... strings) {
        // Only the first string is used as the query, so the task must be executed with at least
        // one argument or this indexing fails.
        List<TermEntity> matchingTerms = termDao.getMatchingTermsSync(strings[0]);
        return new GetMatchingTermsResult(matchingTerms);
    }

    /**
     * The constructor is private, so only the enclosing task creates these results.
     */
    public static class GetMatchingTermsResult {
        public final List<TermEntity> matchingTerms;

        private GetMatchingTermsResult(List<TermEntity> matchingTerms) {
            this.matchingTerms = matchingTerms;
        }
    }
}
