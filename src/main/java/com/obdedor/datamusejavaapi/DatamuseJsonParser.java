/*
 * Parses a Datamuse JSON response, a top-level array of word objects, into a list of
 * DatamuseQueryResult. Each object is read field by field, and its "defs" array goes through
 * readDefinitionsArray. Setting a SpeechTypeConverter before parsing translates each definition's
 * part-of-speech code. Without one, the raw code is kept.
 */
package com.obdedor.datamusejavaapi;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public final class DatamuseJsonParser {
    private SpeechTypeConverter mSpeechTypeConverter;

    public SpeechTypeConverter getSpeechTypeConverter() {
        return mSpeechTypeConverter;
    }

    public void setSpeechTypeConverter(SpeechTypeConverter speechTypeConverter) {
        mSpeechTypeConverter = speechTypeConverter;
    }

    private List<DatamuseDefinition> readDefinitionsArray(JsonReader reader)
            throws IOException {
        List<DatamuseDefinition> retDefinitions = new ArrayList<>();

        reader.beginArray();
        while (reader.hasNext()) {
            DatamuseDefinition definition;
            // Each entry packs the speech code and text separated by a tab, for example "n\ta
            // small animal" gives speechType "n" and definition "a small animal". Text after a
            // second tab is dropped. An entry with no tab throws ArrayIndexOutOfBoundsException.
            String definitionPackage = reader.nextString();
            String[] definitionParts = definitionPackage.split("\t");

            String definitionValue = definitionParts[1];
            String speechType = definitionParts[0];

            // The converter may return null for unmapped codes, so speechType can end up null.
            if (getSpeechTypeConverter() != null) {
                speechType = getSpeechTypeConverter().fromDatamuseSpeechType(speechType);
            }

            definition = new DatamuseDefinition(definitionValue, speechType);
            retDefinitions.add(definition);
        }
        reader.endArray();

        return retDefinitions;
    }

    /**
     * Reads the next message from the reader.
     * @param reader should be at the beginning of the object literal of the message
     */
    private DatamuseQueryResult readMessage(JsonReader reader) throws IOException {
        // Defaults used when a field is missing: word null, score -1 and an empty definitions
        // list.
        String word = null;
        int score = -1;
        List<DatamuseDefinition> definitions = new ArrayList<>();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("word")) {
                word = reader.nextString();
            }
            else if (name.equals("score")) {
                score = reader.nextInt();
            }
            else if (name.equals("defs") && reader.peek() != JsonToken.NULL) {
                definitions = readDefinitionsArray(reader);
            }
            else {
                // Unknown fields must be consumed so the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();

        return new DatamuseQueryResult(word, score, definitions);
    }

    private List<DatamuseQueryResult> readMessagesArray(JsonReader reader)
            throws IOException {
        List<DatamuseQueryResult> messages = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            messages.add(readMessage(reader));
        }
        reader.endArray();
        return messages;
    }

    public List<DatamuseQueryResult> readJsonStream(String jsonStream) throws IOException {
        // try-with-resources closes the reader whether parsing succeeds or throws. Malformed input
        // surfaces as an exception from the reader calls.
        try(JsonReader reader = new JsonReader(new StringReader(jsonStream))) {
            return readMessagesArray(reader);
        }
    }
}
