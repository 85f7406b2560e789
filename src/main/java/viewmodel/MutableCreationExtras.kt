package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Creation extras that can be set after construction; the lifecycle library's own class. It
 * copies the entries of the initial extras, so a later set does not touch them, and a set
 * replaces any value already stored under the key.
 */
typealias MutableCreationExtras = androidx.lifecycle.viewmodel.MutableCreationExtras

