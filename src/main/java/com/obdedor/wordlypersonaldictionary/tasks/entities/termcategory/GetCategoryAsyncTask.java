/*
 * Looks up one category either by id or by name, as chosen by the mode fixed at construction, and
 * returns it in a result. Any exception, including a bad argument or an unknown mode, is caught
 * and returned instead.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.termcategory;

import androidx.annotation.IntDef;

import com.obdedor.core.daos.TermCategoryDao;
import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GetCategoryAsyncTask
    extends BaseTermCategoryAsyncTask<Object, Void, GetCategoryAsyncTask.GetCategoryResult> {

    /**
     * GetMode limits the mode parameter to the two constants when lint checks the source; because
     * it is source-retained, nothing checks the value at run time.
     */
    @IntDef({GET_MODE_ID, GET_MODE_NAME})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GetMode {}
    public static final int GET_MODE_ID = 1;
    public static final int GET_MODE_NAME = 2;

    private final @GetMode
    int mode;

    public GetCategoryAsyncTask(TermCategoryDao termCategoryDao, @GetMode int mode){
        super(termCategoryDao);
        this.mode = mode;
    }


    @Override
    protected GetCategoryResult doInBackground(Object... objects) {
        try{

            // Only the first argument is used. An empty argument list throws here, and that
            // exception comes back in the result.
            Object category = objects[0];

            switch(this.mode){

                case GET_MODE_ID:
                    BaseTermCategoryEntity categoryById = this.termCategoryDao.getCategoryByIdSync(category);
                    return new GetCategoryResult(categoryById);

                case GET_MODE_NAME:
                    // Name mode needs a String, so any other argument type fails this cast and is
                    // returned as a ClassCastException.
                    BaseTermCategoryEntity categoryByName = this.termCategoryDao.getCategoryByNameSync((String)category);
                    return new GetCategoryResult(categoryByName);

                default:
                    // Reached only when mode is neither constant; the throw is caught below and
                    // returned like any other failure.
                    throw new IllegalArgumentException("Get category mode is not handled!");
            }
        }
        catch (Exception e){
            return new GetCategoryResult(e);
        }
    }

    public static class GetCategoryResult extends DaoTaskResult {

        /**
         * Null on failure; on success it holds whatever the DAO lookup returned.
         */
        public final BaseTermCategoryEntity categoryEntity;

        private GetCategoryResult(BaseTermCategoryEntity categoryEntity){
            this(null, categoryEntity);
        }

        private GetCategoryResult(Exception exception){
            this(exception, null);
        }

        private GetCategoryResult(Exception exception, BaseTermCategoryEntity categoryEntity){
            super(exception);
            this.categoryEntity = categoryEntity;
        }

    }

}
