/*
 * Interface the sticker fragment base casts its generated component to, calling inject() once on
 * attach.
 */
package app.fragment.base;

public interface CallbackEntryPoint {
    void inject();
}
