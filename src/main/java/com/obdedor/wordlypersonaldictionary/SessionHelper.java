/*
 * Builds a session entity from the term repository, and checks term info for a term and a
 * non-empty category.
 */
package com.obdedor.wordlypersonaldictionary;

import android.content.Context;

import com.google.common.base.Strings;

import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.model.TermInfoBase;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository;

public abstract class SessionHelper {

    public static BaseEntity createSession(Context context, BaseEntity currentSession) {
        BaseEntity session = TermRepository.getInstance(context).getTerm();
        // With no current session the repository's entity is returned as is; otherwise the current
        // session's data is copied onto it.
        if (currentSession != null) {
            session.copyFrom(currentSession);
        }
        return session;
    }

    public static boolean isValid(TermInfoBase termInfo) {
        return termInfo != null
                && termInfo.getTerm() != null
                && !Strings.isNullOrEmpty(termInfo.getCategory());
    }
}
