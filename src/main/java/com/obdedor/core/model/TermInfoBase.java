/*
 * Observable read-only view of a term with definition and category text; it bounds the summary
 * type of TermRepository.
 */
package com.obdedor.core.model;

import androidx.databinding.BaseObservable;

import com.obdedor.core.entity.FlaggedEntity;

public abstract class TermInfoBase extends BaseObservable {
    public abstract  String getDefinition();
    public abstract  String getCategory();
    public abstract FlaggedEntity getTerm();
}
