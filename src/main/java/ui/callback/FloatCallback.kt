/*
 * Interface with one method that receives a single Float value.
 */
package ui.callback

interface FloatCallback {

  fun accept(value: Float)
}
