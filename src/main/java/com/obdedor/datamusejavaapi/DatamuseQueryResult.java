/*
 * One parsed entry of a Datamuse response. score is -1 when the JSON had none, and definitions is
 * empty when "defs" was absent or null.
 */
package com.obdedor.datamusejavaapi;

import java.util.List;

public class DatamuseQueryResult {
    public final String word;
    public final int score;
    public final List<DatamuseDefinition> definitions;

    public DatamuseQueryResult(String word, int score, List<DatamuseDefinition> definitions) {
        this.word = word;
        this.score = score;
        this.definitions = definitions;
    }
}
