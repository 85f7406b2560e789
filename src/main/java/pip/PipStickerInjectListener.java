/*
 * Implemented by the generated component; onInjected runs on the fragment's first attach.
 */
package pip;

public interface PipStickerInjectListener {
  void onInjected();
}
