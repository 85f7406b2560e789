/*
 * Layer styles: five singletons, plus Decoration keyed by id and TextTemplateStyle keyed by type.
 * enabled is a final val, so it is always true.
 */
package app.model2

sealed class LayerStyle {
    val enabled: Boolean = true

    object EmptyStyle : LayerStyle()

    object PlainStyle : LayerStyle()

    object ShadowStyle : LayerStyle()

    object OutlineStyle : LayerStyle()

    object GlowStyle : LayerStyle()

    data class Decoration(val id: String) : LayerStyle()

    data class TextTemplateStyle(val type: String) : LayerStyle()
}
