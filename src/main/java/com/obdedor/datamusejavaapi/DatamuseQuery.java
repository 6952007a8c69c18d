package com.obdedor.datamusejavaapi;

import java.net.URL;

/**
 * Represents an actual query to feed into the API.
 */
public class DatamuseQuery {
    public final URL queryUrl;
    public DatamuseQuery(URL queryUrl) {
        this.queryUrl = queryUrl;
    }
}
