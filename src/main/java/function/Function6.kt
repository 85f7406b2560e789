/*
 * Six-parameter function type that declares no invoke operator of its own.
 */
package function

interface Function6<in P1, in P2, in P3, in P4, in P5, in P6, out R> : Function<R>
