/*
 * Gson factory for polymorphic types. registerSubtype fills two matching maps between labels and
 * classes. create serves only the exact base type, taking each subtype's adapter from Gson while
 * skipping this factory. Reading parses a tree, looks up the label field and hands the tree to
 * that subtype's adapter. Writing finds the adapter by exact runtime class and puts the label
 * first.
 */
package com.jibase.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Polymorphic Gson adapter factory: each registered subtype of [baseType] is written with its label
 * in [typeFieldName], and read back as the subtype that label names.
 */
class RuntimeTypeAdapterFactory<T> @JvmOverloads constructor(
    private val baseType: Class<T>,
    private val typeFieldName: String = "type",
    private val maintainType: Boolean = false
) : TypeAdapterFactory {

    /**
     * Both maps are filled together and stay one-to-one.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        // Registering the same class or label twice throws IllegalArgumentException.
        require(!subtypeToLabel.containsKey(type) && !labelToSubtype.containsKey(label)) {
            "types and labels must be unique"
        }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    /**
     * The label defaults to the class's simple name.
     */
    fun registerSubtype(type: Class<out T>): RuntimeTypeAdapterFactory<T> =
        registerSubtype(type, type.simpleName)

    override fun <R : Any?> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only the exact base class matches. A field declared as a subtype gets its ordinary
        // adapter.
        if (type.rawType != baseType) return null
        val jsonElementAdapter = gson.getAdapter(JsonElement::class.java)
        // create copies the current registrations. Subtypes registered after Gson has requested
        // this adapter are not seen by it.
        val labelToDelegate = LinkedHashMap<String, TypeAdapter<*>>()
        val subtypeToDelegate = LinkedHashMap<Class<*>, TypeAdapter<*>>()
        for ((label, subtype) in labelToSubtype) {
            // Passing this factory to getDelegateAdapter skips it, so the subtype's own adapter is
            // found rather than this one again.
            val delegate = gson.getDelegateAdapter(this, TypeToken.get(subtype))
            labelToDelegate[label] = delegate
            subtypeToDelegate[subtype] = delegate
        }
        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                val jsonElement = jsonElementAdapter.read(reader)
                if (jsonElement == null || jsonElement.isJsonNull) return null
                // Without maintainType the label is removed from the tree, so the subtype adapter
                // never sees it as a field.
                val labelElement = (if (maintainType) jsonElement.asJsonObject.get(typeFieldName)
                else jsonElement.asJsonObject.remove(typeFieldName))
                    ?: throw JsonParseException(
                        "cannot deserialize $baseType because it does not define a field named $typeFieldName"
                    )
                val label = labelElement.asString
                @Suppress("UNCHECKED_CAST")
                val delegate = labelToDelegate[label] as TypeAdapter<R>?
                    ?: throw JsonParseException(
                        "cannot deserialize $baseType subtype named $label; did you forget to register a subtype?"
                    )
                return delegate.fromJsonTree(jsonElement)
            }

            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // Lookup uses the exact runtime class, so a subclass of a registered subtype is
                // rejected.
                val srcType = (value as Any).javaClass
                val label = subtypeToLabel[srcType]
                @Suppress("UNCHECKED_CAST")
                val delegate = subtypeToDelegate[srcType] as TypeAdapter<R>?
                    ?: throw JsonParseException(
                        "cannot serialize ${srcType.name}; did you forget to register a subtype?"
                    )
                val jsonObject = delegate.toJsonTree(value).asJsonObject
                // With maintainType no label is added, so the object must already carry the type
                // field itself.
                if (maintainType) {
                    Streams.write(jsonObject, out)
                    return
                }
                val clone = JsonObject()
                if (jsonObject.has(typeFieldName)) {
                    throw JsonParseException(
                        "cannot serialize ${srcType.name} because it already defines a field named $typeFieldName"
                    )
                }
                // The label goes first, then the other fields. Example: a subtype registered as
                // "circle" with field name "type" writes {"type":"circle","radius":1}.
                clone.add(typeFieldName, JsonPrimitive(label))
                for ((key, element) in jsonObject.entrySet()) clone.add(key, element)
                Streams.write(clone, out)
            }
        }.nullSafe()
    }

    companion object {
        @JvmStatic
        fun <T> of(baseType: Class<T>, typeFieldName: String): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName)

        @JvmStatic
        fun <T> of(baseType: Class<T>): RuntimeTypeAdapterFactory<T> = RuntimeTypeAdapterFactory(baseType)
    }
}
