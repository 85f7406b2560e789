/*
 * Callback interface that receives one Float value through onUpdate.
 */
package app.callback

interface FloatListener { fun onUpdate(v: Float) }
