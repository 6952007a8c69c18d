package com.obdedor.core.model;

import com.obdedor.core.entity.FlaggedEntity;

/**
 * Exposes a term with its category and definition as plain strings.
 */
public abstract class TermInfoBase extends androidx.databinding.a_2 {
    public abstract  String getDefinition();
    public abstract  String getCategory();
    public abstract FlaggedEntity getTerm();
}
