/*
 * Immutable word-of-the-day value with an optional array of definitions. equals and hashCode are
 * written out because a data class compares array properties by reference, so two models with
 * equal definitions would otherwise differ.
 */
package com.obdedor.wordlypersonaldictionary.firebase.models

import com.google.firebase.Timestamp
import com.obdedor.wordlypersonaldictionary.model2.Definition

data class FirebaseWordOfTheDayModel(val uid: String, val term: String, val definition: String,
                                     val speechType: String, val timestamp: Timestamp, val definitions: Array<Definition>?) {

    // definitions are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FirebaseWordOfTheDayModel

        if (uid != other.uid) return false
        if (term != other.term) return false
        if (definition != other.definition) return false
        if (speechType != other.speechType) return false
        if (timestamp != other.timestamp) return false
        // Both null counts as equal, one null counts as unequal, and otherwise the arrays must
        // match element by element.
        if (definitions != null) {
            if (other.definitions == null) return false
            if (!definitions.contentEquals(other.definitions)) return false
        } else if (other.definitions != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + term.hashCode()
        result = 31 * result + definition.hashCode()
        result = 31 * result + speechType.hashCode()
        result = 31 * result + timestamp.hashCode()
        // contentHashCode keeps the hash consistent with contentEquals; a null array contributes
        // 0.
        result = 31 * result + (definitions?.contentHashCode() ?: 0)
        return result
    }
}
