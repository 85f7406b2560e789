/*
 * Contract for handling a JSON response by id on a supplied Executor.
 */
package app.collage.util;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface ConfigRunner {

    Executor getExecutor();

    boolean handleResponse(String id, JSONObject object);
}
