/*
 * Single-method callback that the injection listener calls once it has run for the text editing
 * activity.
 */
package app.textedit;

public interface EditCallback {
    void onInjected();
}
