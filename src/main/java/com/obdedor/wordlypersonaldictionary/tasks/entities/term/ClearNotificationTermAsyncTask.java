/*
 * Clears the flag on whichever term is currently shown in the notification, then returns that
 * term. The task reads the notification term from the TermDao, sets its displayed-in-notification
 * flag to false and saves it, all in the background step. If no term is flagged, nothing is
 * written and the result holds null. Exceptions are captured in the result.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.term;

import com.obdedor.core.daos.TermDao;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public class ClearNotificationTermAsyncTask extends BaseTermAsyncTask<Void, Void, ClearNotificationTermAsyncTask.ClearNotificationTermResult> {


    public ClearNotificationTermAsyncTask(TermDao termDao) {
        super(termDao);
    }


    @Override
    protected ClearNotificationTermResult doInBackground(Void... voids) {
        ClearNotificationTermResult clearNotificationTermResult;

        try {

            BaseTermEntity notificationTerm = termDao.getNotificationTermSync();

            // A null here means no term is marked for the notification; the task then skips the
            // write and still reports success, with a null term.
            if (notificationTerm != null) {
                notificationTerm.setDisplayedInNotification(false);
                termDao.update(notificationTerm);
            }

            // The returned entity is the in-memory object after the change, so its flag already
            // reads false. If the update throws, this line is skipped and the catch branch builds
            // a failure result with no term.
            clearNotificationTermResult = new ClearNotificationTermResult(notificationTerm);

        } catch (Exception ex) {
            clearNotificationTermResult = new ClearNotificationTermResult(ex);
        }

        return clearNotificationTermResult;
    }


    public static class ClearNotificationTermResult extends DaoTaskResult {

        /**
         * Null both when no notification term existed and when the task failed; the exception
         * field tells the two apart.
         */
        public final BaseTermEntity clearedNotificationTerm;

        private ClearNotificationTermResult(Exception exception, BaseTermEntity clearedNotificationTerm) {
            super(exception);

            this.clearedNotificationTerm = clearedNotificationTerm;
        }

        private ClearNotificationTermResult(Exception exception) {
            this(exception, null);
        }

        private ClearNotificationTermResult(BaseTermEntity clearedNotificationTerm) {
            this(null, clearedNotificationTerm);
        }
    }

}
