/*
 * Starts the backend replacement once per JVM as a child Java process. It learns the port from the
 * announcement line the backend prints and publishes the origin as the app.backend.origin system
 * property before any test talks to the backend.
 */
package com.selridex.start;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Runs the backend replacement (stubs/backend) on a free local port for the time of a test run,
 * and points the app's API origin setting at it.
 */
public final class BackendProcess {

    /**
     * Null until start succeeds in launching; a non-null value makes later calls return at once.
     */
    private static Process process;

    private BackendProcess() {
    }

    /**
     * Synchronized together with the null check, so concurrent callers start at most one process.
     */
    public static synchronized void start() throws Exception {
        if (process != null) {
            return;
        }
        // The child runs on the same Java installation as the tests and launches the source file
        // directly; the path is relative to the working directory.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Error output is merged into standard output so that a single reader sees everything the
        // backend prints.
        process = new ProcessBuilder(java, "stubs/backend/Backend.java", "0").redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = out.readLine()) != null) {
            if (line.startsWith("backend listening on ")) {
                System.setProperty("app.backend.origin", "http://127.0.0.1:" + line.substring("backend listening on ".length()).trim());
                break;
            }
        }
        // line is null only when the output ended before the announcement appeared.
        if (line == null) {
            throw new IllegalStateException("the backend replacement did not start");
        }
        // Keeps reading the rest of the output so the child never blocks on a full pipe.
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) { }
            } catch (Exception ignored) {
                // the process ended
            }
        });
        // As a daemon, the drain thread does not keep the JVM running.
        drain.setDaemon(true);
        drain.start();
        // The backend is killed when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
    }
}
