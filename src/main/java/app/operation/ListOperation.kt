/*
 * Describes one list change as an operation code plus positions; toString includes fromPosition
 * only when the code is 4.
 */
package app.operation

data class ListOperation(val fromPosition: Int, val position: Int, val operation: Int) {
    override fun toString(): String {
        return "Notification{" +
                "operation=" + operation +
                (if (operation == 4) ", fromPosition=$fromPosition" else "") +
                ", position=" + position +
                '}'
    }
}
