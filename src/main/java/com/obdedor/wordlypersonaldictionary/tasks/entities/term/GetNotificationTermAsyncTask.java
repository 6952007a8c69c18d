/*
 * Reads the term currently marked for the notification and returns it in a result object, without
 * changing anything. The query runs in the background step, and any exception is captured in the
 * result, where a null term means either that none is marked or that the task failed.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.term;

import com.obdedor.core.daos.TermDao;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public class GetNotificationTermAsyncTask extends BaseTermAsyncTask<Void, Void, GetNotificationTermAsyncTask.GetNotificationTermResult> {



    public GetNotificationTermAsyncTask(TermDao termDao) {
        super(termDao);
    }


    @Override
    protected GetNotificationTermResult doInBackground(Void... voids) {
        GetNotificationTermResult getNotificationTermResult;

        try {
            // Unlike the clearing task, this only reads the term; no flag is changed and nothing
            // is written back.
            BaseTermEntity notificationTerm = termDao.getNotificationTermSync();

            getNotificationTermResult = new GetNotificationTermResult(notificationTerm);
        }
        catch (Exception ex) {
            getNotificationTermResult = new GetNotificationTermResult(ex);
        }

        return getNotificationTermResult;
    }




    public static class GetNotificationTermResult extends DaoTaskResult {

        /**
         * Null on failure, and also null on success when no term is marked for the notification;
         * the exception field separates these cases.
         */
        public final BaseTermEntity notificationTerm;

        private GetNotificationTermResult(Exception ex, BaseTermEntity notificationTerm) {
            super(ex);

            this.notificationTerm = notificationTerm;
        }

        private GetNotificationTermResult(Exception ex) {
            this(ex, null);
        }

        private GetNotificationTermResult(BaseTermEntity notificationTerm) {
            this(null, notificationTerm);
        }
    }
}
