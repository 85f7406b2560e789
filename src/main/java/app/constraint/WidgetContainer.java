package app.constraint;

/**
 * A widget that holds and lays out other widgets.
 */
public class WidgetContainer extends Widget {
}
