/*
 * Inserts a batch of entities on a background thread while keeping at most one enabled entity per
 * getSortOrder value. Before the insert, each distinct value among the enabled entities has its
 * stored entity from dao.getPrimaryByTermId disabled and updated. Later enabled entities with a
 * value already seen are disabled in place. The DAO comes from the WordTask constructor. Any
 * exception from the lookups, updates or insert is returned inside an InsertDefinitionsResult
 * rather than thrown, so callers read the error from TaskResult and use ids only when there is
 * none.
 */
package com.obdedor.wordlypersonaldictionary.task.result.word;

import com.obdedor.core.dao.CrudDao;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

import java.util.HashSet;
import java.util.Set;

public class InsertDefinitionsTask extends WordTask<BaseEntity, Void, InsertDefinitionsTask.InsertDefinitionsResult> {
    public InsertDefinitionsTask(CrudDao entityDao) {
        super(entityDao);
    }

    /**
     * Override this method to perform a computation on a background thread. The
     * specified parameters are the parameters passed to {@link #execute}
     * by the caller of this task.</p>
     *
     * <p>This method can call {@link #publishProgress} to publish updates
     * on the UI thread.</p>
     *
     * @param entities The parameters of the task.
     * @return A result, defined by the subclass of this task.
     * @see #onPreExecute()
     * @see #onPostExecute
     * @see #publishProgress
     */
    @Override
    protected InsertDefinitionsResult doInBackground(BaseEntity... entities) {
        // A null entity throws inside the loop, and that is caught below. Calls already made to
        // the DAO before it are not undone here.
        try {
            // Keys are compared with equals and hashCode, so key objects need value equality.
            Set<Object> keys = new HashSet<>(entities.length);
            // Only enabled entities count. For each key, the first one disables the stored entity
            // with that key, and later ones in the batch are disabled themselves. For example,
            // enabled A, A, B: stored A and B are disabled once each, and the second A is inserted
            // disabled.
            for (BaseEntity entity : entities) {
                if (entity.isEnabled()) {
                    if (!keys.contains(entity.getSortOrder())) {
                        // The lookup runs once per distinct value, before the value is recorded in
                        // keys, so a second entity with the same value never queries the DAO
                        // again.
                        BaseEntity currentPrimary = dao.getPrimaryByTermId(entity.getSortOrder());

                        // When nothing is stored for this value yet there is nothing to disable,
                        // and the incoming entity stays enabled.
                        if (currentPrimary != null) {
                            currentPrimary.setEnabled(false);

                            dao.update(currentPrimary);
                        }

                        keys.add(entity.getSortOrder());
                    } else {
                        // This changes the caller's own object, so after the task runs the array
                        // passed in shows the disabled flag.
                        entity.setEnabled(false);
                    }
                }
            }

            // Insert runs after the disabling, so at most one enabled entity per key is left.
            Object[] ids = dao.insert(entities);

            return new InsertDefinitionsResult(ids);
        } catch (Exception e) {
            return new InsertDefinitionsResult(e);
        }
    }

    /**
     * ids holds the ids returned by insert, or null on error.
     */
    public static class InsertDefinitionsResult extends TaskResult {
        public final Object[] ids;

        private InsertDefinitionsResult(Object[] ids) {
            this(null, ids);
        }

        private InsertDefinitionsResult(Exception error) {
            this(error, null);
        }

        private InsertDefinitionsResult(Exception error, Object[] ids) {
            super(error);

            this.ids = ids;
        }
    }
}
