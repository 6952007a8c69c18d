/*
 * Starts DatamuseServer and points the datamuse.base.url system property at it. Then it runs
 * LaunchApp through JUnit, prints failure traces, stops the server, and exits with 0 on success
 * and 1 otherwise.
 */
package com.obdedor.wordlypersonaldictionary;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import stubs.datamuse.DatamuseServer;

/** main(): start the Datamuse stand-in and the app's launcher activity under Robolectric, outside the test suite. */
public final class RunApp {
    public static void main(String[] args) throws Exception {
        DatamuseServer datamuse = DatamuseServer.start(0);
        // The property is set before JUnit runs, so code that reads it during the launch sees this
        // server.
        System.setProperty("datamuse.base.url", datamuse.baseUrl());
        System.out.println("Datamuse stand-in: " + datamuse.baseUrl());
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        datamuse.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
