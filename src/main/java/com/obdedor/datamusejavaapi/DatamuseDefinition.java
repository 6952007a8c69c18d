/*
 * One definition text with its speech type, which is either the raw Datamuse code, a converted
 * label or null.
 */
package com.obdedor.datamusejavaapi;

public class DatamuseDefinition {
    public String definition;
    public String speechType;

    public DatamuseDefinition(String definition, String speechType) {
        this.definition = definition;
        this.speechType = speechType;
    }
}
