/*
 * Builds a FirebaseWordOfTheDayModel from a Firestore document, or returns null if the document is
 * null or does not exist. The term, definition, timeStamp and speechType fields are cast to
 * non-null types, so a missing one throws. The definitions array comes from the "definitions" list
 * of maps when that field is present; otherwise it holds one Definition made from the top-level
 * speechType and definition.
 */
package com.obdedor.wordlypersonaldictionary.firebase.mappers

import androidx.arch.core.util.Function
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.obdedor.wordlypersonaldictionary.firebase.models.FirebaseWordOfTheDayModel
import com.obdedor.wordlypersonaldictionary.model2.Definition

class WordOfTheDayMapper : Function<DocumentSnapshot, FirebaseWordOfTheDayModel?> {

    override fun apply(`object`: DocumentSnapshot?): FirebaseWordOfTheDayModel? {
        return if (`object` == null || !`object`.exists()) {
            null
        } else {
            val term = `object`.get("term") as String
            val def = `object`.get("definition") as String
            val timeStamp = `object`.get("timeStamp") as Timestamp
            val speechType = `object`.get("speechType") as String
            val uid = `object`.id

            val definitions: Array<Definition>?

            val definitionList: List<Definition>? = if (`object`.get("definitions") != null) {
                // Firestore gives array fields back as lists and map fields as maps, so this
                // unchecked cast assumes each entry maps strings to strings.
                val QOTDList = `object`.get("definitions") as ArrayList<HashMap<String, String>>
                if (QOTDList.isEmpty()) {
                    // A present but empty list yields null definitions, not the single-definition
                    // fallback.
                    null
                } else {
                    val definitionsList = ArrayList<Definition>()
                    for (hashMap in QOTDList) {
                        // Each entry must have a "definition" key or this throws; speechType may
                        // be missing, e.g. [{definition: "x"}] gives Definition(null, "x").
                        val qotdDef = hashMap["definition"]!!
                        val qotdSpeechType = hashMap["speechType"]
                        definitionsList.add(Definition(qotdSpeechType, qotdDef))
                    }
                    definitionsList
                }
            } else {
                // With no "definitions" field, e.g. speechType "noun" and definition "x", the
                // result is a one-element array holding Definition("noun", "x").
                listOf(Definition(speechType, def))
            }

            if(definitionList != null){
                definitions = definitionList.toTypedArray()
            } else{
                definitions = null
            }

            return FirebaseWordOfTheDayModel(
                uid,
                term,
                def,
                speechType,
                timeStamp,
                definitions
            )
        }
    }
}
