/*
 * Static helpers for the older screens. One copies a definition into a fresh entity of the
 * repository's current kind; the other checks whether a term summary can be shown in the term
 * notification.
 */
package com.obdedor.wordlypersonaldictionary;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.core.models.TermSummary;
import com.obdedor.wordlypersonaldictionary.repositories.DefinitionRepository;

/**
 * Entity helpers of the older screens and services.
 */
public abstract class EntityHelper {

    /**
     * A new definition of the repository's current kind holding a copy of the source's fields, so
     * an editor can change it without touching the source.
     */
    @SuppressWarnings("unchecked")
    public static BaseDefinitionEntity createDefinition(@NonNull Context context, @NonNull BaseDefinitionEntity source) {
        // The repository supplies the empty entity, and the caller receives what copyFrom returns.
        return DefinitionRepository.GET_INSTANCE(context).createDefinition().copyFrom(source);
    }

    /**
     * A term can be shown in the term notification only with a primary definition to show.
     */
    public static boolean isValidNotificationTerm(@Nullable TermSummary summary) {
        // Short-circuit order keeps getTerm and hasPrimaryDefinition from being called on a null
        // summary.
        return summary != null
                && summary.getTerm() != null
                && summary.hasPrimaryDefinition();
    }
}
