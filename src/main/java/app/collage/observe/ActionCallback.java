/*
 * Declares a single callback hook with one method that takes no arguments and returns nothing.
 */
package app.collage.observe;

public interface ActionCallback {
    void defaultCallback();
}
