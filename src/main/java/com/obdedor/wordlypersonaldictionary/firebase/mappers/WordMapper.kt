/*
 * Converts a Firestore document into a Term, or returns null when the snapshot is null or the
 * document does not exist. The document id becomes uid, the three boolean flags default to false
 * when absent, dates are read as Date, and the string fields are cast directly.
 */
package com.obdedor.wordlypersonaldictionary.firebase.mappers

import androidx.arch.core.util.Function
import com.google.common.base.Strings
import com.google.firebase.firestore.DocumentSnapshot
import com.obdedor.wordlypersonaldictionary.firebase.models.Term
import java.util.Date

class WordMapper : Function<DocumentSnapshot, Term> {

    override fun apply(documentSnapshot: DocumentSnapshot?): Term? {
        if (documentSnapshot == null || !documentSnapshot.exists()) {
            return null
        }
        val word = Term()
        val category = documentSnapshot.get("category") as String?
        word.category = if (!Strings.isNullOrEmpty(category)) category else null
        word.uid = documentSnapshot.id
        // A missing flag becomes false; a stored non-Boolean value would throw ClassCastException.
        word.isFocused = (documentSnapshot.get("focused") ?: false) as Boolean
        word.term = documentSnapshot.get("term") as String?
        word.isMemorized = (documentSnapshot.get("memorized") ?: false) as Boolean
        word.isDisplayedInNotification = (documentSnapshot.get("displayedInNotification") ?: false) as Boolean
        word.createdAt = documentSnapshot.get("creationDate", Date::class.java)
        word.updatedAt = documentSnapshot.get("lastUpdatedDate", Date::class.java)
        word.primaryDefinitionSpeechType = documentSnapshot.get("primaryDefinitionSpeechType") as String?
        word.primaryDefinitionText = documentSnapshot.get("primaryDefinitionText") as String?
        return word
    }
}
