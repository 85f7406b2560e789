/*
 * Implemented by the generated component; onInjected performs the fragment's one-time injection.
 */
package sticker;

public interface StickerInjectListener {
  void onInjected();
}
