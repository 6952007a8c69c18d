package com.obdedor.datamusejavaapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects query parameters and turns them into a Datamuse words URL. Each parameter name appears
 * once; setting it again replaces the value.
 */
public class DatamuseQueryBuilder {

    // static data
    private static final String base_url = System.getProperty("datamuse.base.url", "https://api.datamuse.com/words?");
    private static final String api_key ="YOUR_API_KEY";

    /**
     * Specifies the type of query being built. Each value will map directly to Datamuse parameter types.
     */
    public static final String
        // Means-like constraint. Find words that have a meaning similar to the value of this parameter.
        PARAMETER_TYPE_MEANS_LIKE= "ml",

        // Constrains adjective-noun parings.
        PARAMETER_TYPE_DESCRIBE_NOUN = "rel_jja",
        PARAMETER_TYPE_DESCRIBE_ADJECTIVE = "rel_jjb",

        // Sound-like constraint. Find words that sound the same as the value of this parameter.
        PARAMETER_TYPE_SOUNDS_LIKE = "sl",
        
        // Spelled-like constraint. Find words that are spelled similar to the value of this parameter.
        PARAMETER_TYPE_SPELLED_LIKE = "sp",

        // The maximum number of results to return.
        PARAMETER_TYPE_MAX_RESULTS = "max",

        // provides additional info for each result instead of a list of words, e.g. syllables, part of speech,
        // definitions, etc. Takes a character list of metadata specifiers, e.g. (r), (sy), etc.
        PARAMETER_TYPE_METADATA = "md",

        // Query parameter for the API key.
        PARAMETER_TYPE_API_KEY = "k",

        PARAMETER_TYPE_SYNONYM = "rel_syn",
        PARAMETER_TYPE_ANTONYM = "rel_ant",


    // For use with PARAMETER_TYPE_METADATA

        // part of speech
        METADATA_TYPE_PART_OF_SPEECH = "p",
        // definition
        METADATA_TYPE_DEFINITION = "d",

        PARAMETER_TYPE_RHYME = "rel_rhy";



    @StringDef({PARAMETER_TYPE_ANTONYM, PARAMETER_TYPE_DESCRIBE_ADJECTIVE, PARAMETER_TYPE_DESCRIBE_NOUN,
            PARAMETER_TYPE_MAX_RESULTS, PARAMETER_TYPE_MEANS_LIKE, PARAMETER_TYPE_METADATA,
            PARAMETER_TYPE_SOUNDS_LIKE, PARAMETER_TYPE_SPELLED_LIKE, PARAMETER_TYPE_SYNONYM,
            PARAMETER_TYPE_RHYME})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ParameterType {}

    @StringDef({METADATA_TYPE_DEFINITION, METADATA_TYPE_PART_OF_SPEECH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MetadataType {}

    /**
     * Linked, so build() emits parameters in first-insertion order; replacing a value keeps its
     * original position.
     */
    private final HashMap<String, String> parameterMap = new LinkedHashMap<>();

    /**
     * Returns an array of characters representing the metadata options present in the metadata string
     * @param metadata will have to be formatted with KEY(s)where KEY is a metadata type
     * @return if metadata is null, then this will return null as well.
     */
    @Nullable
    private String[] getMetadataFromString(String metadata) {
        if (metadata == null)
            return null;

        String[] retChars = new String[metadata.length()];
        for (int i = 0; i < metadata.length(); i++) {
            retChars[i] = Character.toString(metadata.charAt(i));
        }
        return retChars;
    }

    public DatamuseQuery build() throws MalformedURLException {
        // Added on every build. The first call fixes the key's position; later calls only
        // overwrite its value.
        setApiKey();
        URL url;
        StringBuilder urlStringBuilder = new StringBuilder(base_url);

        int currIndex = 0;
        // Values were encoded when stored, and metadata letters need no encoding, so they are
        // appended as they are. Example: sp=gum*, md=d and max=10 give
        // "...words?sp=gum*&md=d&max=10&k=..." with "&" only between pairs.
        for (Map.Entry<String, String> entry : parameterMap.entrySet()) {
            if (currIndex > 0) {
                urlStringBuilder.append("&");
            }
            urlStringBuilder.append(entry.getKey());
            urlStringBuilder.append("=");
            urlStringBuilder.append(entry.getValue());

            currIndex++;
        }
        url = new URL(urlStringBuilder.toString());

        return new DatamuseQuery(url);
    }
    /**
     * Also drops the key; build() adds it back.
     */
    public void clearAll() {
        parameterMap.clear();
    }
    /**
     * A substring test on the stored md value; false when md is unset or empty.
     */
    public boolean containsMetadata(String metadataCharacter) {
        if (!parameterMap.containsKey(PARAMETER_TYPE_METADATA))
            return false;

        String metadata = parameterMap.get(PARAMETER_TYPE_METADATA);

        if (metadata == null|| metadata.length() == 0)
            return false;

        return metadata.contains(metadataCharacter);
    }

    @Nullable
    public String getParameterValue(String parameter) {
        return parameterMap.get(parameter);
    }

    /**
     * Appends metadata letters to md without repeating ones already stored. A multi-letter
     * argument is split into letters, e.g. "dp" adds d and p. md is written even when nothing new
     * is added.
     */
    public DatamuseQueryBuilder includeMetadata(@NonNull  @MetadataType String... metadatas) {
        StringBuilder newMetadata = new StringBuilder();

        // add existing metadata
        String prevMetadata = parameterMap.get(PARAMETER_TYPE_METADATA);
        if (prevMetadata != null)
            newMetadata.append(prevMetadata);

        // add the actual new metadatas
        for (@MetadataType String metadata : metadatas) {
            if (metadata.length() > 1) {
                String[] metadatasAsArray = getMetadataFromString(metadata);
                if (metadatasAsArray != null) {
                    for (@MetadataType String metadataPart : metadatasAsArray) {
                        if (!containsMetadata(metadataPart))
                            newMetadata.append(metadataPart);
                    }
                }
            }
            else if (!containsMetadata(metadata)) {
                newMetadata.append(metadata);
            }
        }

        parameterMap.put(PARAMETER_TYPE_METADATA, newMetadata.toString());
        return this;
    }

    public DatamuseQueryBuilder includeParameter(@NonNull @ParameterType String parameterName,
                                                 @NonNull String value) {
        // md skips URL encoding and is merged letter by letter instead of replaced.
        if (parameterName.equals(PARAMETER_TYPE_METADATA)) {
            return includeMetadata(getMetadataFromString(value));
        }

        // encode the value so it cannot add or alter other query parameters
        try {
            // Example: "gum drop" becomes "gum+drop". "*" stays as it is, so Datamuse wildcards
            // keep working.
            value = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch does not run in practice; it only
            // turns spaces into plus signs.
            value = value.replace(" ", "+");
        }

        parameterMap.put(parameterName, value);
        return this;
    }

    public DatamuseQueryBuilder setApiKey() {
        return includeParameter(PARAMETER_TYPE_API_KEY, api_key);
    }
    /**
     * Sent as decimal text, e.g. 10 becomes max=10. No range check is made here.
     */
    public DatamuseQueryBuilder setMaxResults(int numResults) {
        return includeParameter(PARAMETER_TYPE_MAX_RESULTS, Integer.toString(numResults));
    }
}
