/*
 * Function of one argument P1 returning R, called through invoke.
 */
package function

interface Function1<in P1, out R> : Function<R> {
    operator fun invoke(p1: P1): R
}
