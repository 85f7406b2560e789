/*
 * Single-method callback that InitCallback calls once on the generated component.
 */
package app.editor.callbacks;

public interface Refreshable {
  void refresh();
}
