/*
 * No-op handler for a Boolean, passed where the value is ignored.
 */
package freestyle.textfonts

internal val BooleanIgnoreAction: (Boolean) -> Unit = { }
