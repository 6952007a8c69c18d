/*
 * Makes one term the one shown in the notification. It marks the first passed term, reads the term
 * currently marked, clears that flag when it belongs to a different term, and writes both terms in
 * a single DAO update. Any exception is caught and returned in the result instead of thrown.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.term;

import com.obdedor.core.daos.TermDao;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SetNotificationTermAsyncTask extends BaseTermAsyncTask<BaseTermEntity, Void, SetNotificationTermAsyncTask.SetNotificationTermResult> {


    public SetNotificationTermAsyncTask(TermDao termDao) {
        super(termDao);
    }

    @Override
    protected SetNotificationTermResult doInBackground(BaseTermEntity... baseTermEntities) {

        try{

            // A null or empty argument list writes nothing but still returns a success result.
            if(baseTermEntities != null && baseTermEntities.length > 0){

                List<BaseTermEntity> termsToSave = new ArrayList<>();

                // Only the first entity counts; any further arguments are ignored.
                BaseTermEntity newNotificationTerm = baseTermEntities[0];

                // The flag is set before the lookup, so the new term carries it whether or not it
                // is already the current one.
                newNotificationTerm.setDisplayedInNotification(true);

                termsToSave.add(newNotificationTerm);

                BaseTermEntity oldNotificationTerm = this.termDao.getNotificationTermSync();

                // There may be no current notification term, for example on first use, or it may
                // be the new term itself. In that case only the new term is saved.
                if(oldNotificationTerm != null && !Objects.equals(oldNotificationTerm.getUid(), newNotificationTerm.getUid())){

                    oldNotificationTerm.setDisplayedInNotification(false);
                    termsToSave.add(oldNotificationTerm);
                }

                // Sized to the list, so toArray fills this array; the update receives one or two
                // entities.
                BaseTermEntity[] termsArray = new BaseTermEntity[termsToSave.size()];

                this.termDao.update(termsToSave.toArray(termsArray));
            }

            return new SetNotificationTermResult();
        }

        catch(Exception e){ return new SetNotificationTermResult(e); }
    }



    public static class SetNotificationTermResult extends DaoTaskResult {

        private SetNotificationTermResult(){
            super();
        }

        private SetNotificationTermResult(Exception exception){
            super(exception);
        }
    }
}
