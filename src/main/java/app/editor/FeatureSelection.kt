package app.editor

import app.editor.handlers.EditorFeatureNavigator
import app.feature.FeatureItem

/**
 * Runs the feature tapped at [position] in the feature list. A null feature (a position outside
 * the list) does nothing.
 */
fun EditorFeatureNavigator.selectFeature(feature: FeatureItem?, position: Int) {
    if (feature != null) onFeatureClick(feature, position)
}
