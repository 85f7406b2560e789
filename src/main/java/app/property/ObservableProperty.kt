/*
 * Property delegate that stores one value and lets subclasses veto writes or react to them.
 * setValue first asks beforeChange, stores the new value only when it returns true, and then calls
 * afterChange with the old and new values.
 */
package app.property

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) :
    ReadWriteProperty<Any?, V> {
    /**
     * Assigned from initialValue in init, so reads never see an unset value.
     */
    private var value: V
    
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override operator fun setValue(
        thisRef: Any?, property: KProperty<*>,
        value: V
    ) {
        val oldValue = this.value
        // A false result keeps the old value and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    open fun beforeChange(
        property: KProperty<*>,
        oldValue: V,
        newValue: V
    ): Boolean {
        return true
    }

    open fun afterChange(
        property: KProperty<*>,
        oldValue: V,
        newValue: V
    ) {
    }

    init {
        value = initialValue
    }
}
