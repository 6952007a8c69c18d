/*
 * Immutable value pairing an optional speech type with a required definition text; equality and
 * hashing use both fields.
 */
package com.obdedor.wordlypersonaldictionary.model2;

import kotlin.jvm.internal.Intrinsics;

public final class Definition {
    private final String speechType;

    public String getDefinition() {
        return definition;
    }

    private final String definition;

    public Definition(String speechType, String definition) {
        // Throws at once when definition is null; speechType may be null.
        Intrinsics.checkNotNullParameter(definition, "definition");
        this.speechType = speechType;
        this.definition = definition;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof Definition) {
            Definition other = (Definition) obj;
            if (Intrinsics.areEqual(this.speechType, other.speechType) &&
                    Intrinsics.areEqual(this.definition, other.definition))
                return true;
        }
        return false;
    }

    public String toString() {
        return "Definition(speechType=" + this.speechType + ", definition=" + this.definition + ")";
    }

    /**
     * Null fields hash as 0, matching equals, which treats two nulls as equal; for example "noun"
     * and "x" give "noun".hashCode() * 31 + "x".hashCode().
     */
    public int hashCode() {
        String string = this.speechType;
        int result = string != null ? string.hashCode() : 0;
        string = this.definition;
        return result * 31 + (string != null ? string.hashCode() : 0);
    }

    public String getSpeechType() {
        return speechType;
    }
}
