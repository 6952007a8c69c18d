/*
 * Extends the flagged-entity base with the Firestore document id, held as the uid, and with the
 * text and speech type of the term's primary definition. TermListItem shows those two fields
 * without reading the definitions. toMap builds the field map stored for a term, copyFrom carries
 * the extra fields between terms, and equals and hashCode add the uid to the base class
 * comparison.
 */
package com.obdedor.wordlypersonaldictionary.firebase.models;

import com.obdedor.core.entity.FlaggedEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Term extends FlaggedEntity<String> {

    private String documentId;
    private String primaryDefinitionText;
    private String primaryDefinitionSpeechType;

    public Term() {
        super();
    }

    public void setPrimaryDefinitionSpeechType(String primaryDefinitionSpeechType) {
        this.primaryDefinitionSpeechType = primaryDefinitionSpeechType;
    }

    public void setPrimaryDefinitionText(String primaryDefinitionText) {
        this.primaryDefinitionText = primaryDefinitionText;
    }

    @Override
    public void setUid(String value) {
        this.documentId = value;
    }

    public Map<String, Object> toMap() {

        // The uid is not in the map because it is the document id. TermRepository.update strips
        // the two primaryDefinition keys before writing, so only insert stores them from this map.
        Map<String, Object> termMap = new HashMap<>();

        termMap.put("category", getCategory());
        termMap.put("focused", isFocused());
        termMap.put("memorized", isMemorized());
        termMap.put("displayedInNotification", isDisplayedInNotification());
        termMap.put("term", getTerm());
        termMap.put("lastUpdatedDate", getUpdatedAt());
        termMap.put("creationDate", getCreatedAt());
        termMap.put("primaryDefinitionText", getPrimaryDefinitionText());
        termMap.put("primaryDefinitionSpeechType", getPrimaryDefinitionSpeechType());

        return termMap;

    }

    @Override
    public boolean isNew() {
        return documentId == null;
    }

    @Override
    public void resetId() {
        setUid(null);
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        // A same-class match is required, then the base fields must match, then the uid.
        if (obj == null || Term.class != obj.getClass()) {
            return false;
        }

        if (!super.equals(obj)) {
            return false;
        }

        Term other = (Term) obj;

        return Objects.equals(documentId, other.documentId);

    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), documentId);
    }

    @Override
    public void copyFrom(FlaggedEntity<String> entity) {

        super.copyFrom(entity);

        // When the source is another FlaggedEntity subtype, only the base fields are copied and
        // the primary definition fields keep their current values.
        if (entity instanceof Term) {

            Term updateFrom = (Term) entity;

            setPrimaryDefinitionText(updateFrom.getPrimaryDefinitionText());
            setPrimaryDefinitionSpeechType(updateFrom.getPrimaryDefinitionSpeechType());

        } // if ... updateFrom instanceof Term

    }

    public String getPrimaryDefinitionSpeechType() {
        return primaryDefinitionSpeechType;
    }

    public String getPrimaryDefinitionText() {
        return primaryDefinitionText;
    }

    @Override
    public String getUid() {
        return documentId;
    } // getUid

}
