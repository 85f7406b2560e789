/*
 * Single-method source of objects; callers cast the returned Object to the type they expect.
 */
package app.collage.util;

public interface Provider {

    Object get();
}
