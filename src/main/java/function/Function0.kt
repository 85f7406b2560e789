/*
 * Function of no arguments returning R, called through invoke.
 */
package function

interface Function0<out R> : Function<R> {
    operator fun invoke(): R
}
