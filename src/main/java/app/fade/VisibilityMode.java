/*
 * Touch-visibility modes that AutoHideLayout.handleTouch checks; ALWAYS matches no branch.
 */
package app.fade;

public enum VisibilityMode {
    ALWAYS, LAST, FADE
}
