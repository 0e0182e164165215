// Stand-in for the imported runtime: reads a document in order, one member or element at a time.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

interface Deserializer {
    /** Opens an object at the current position; its iterator closes it when findNextFieldIndex returns null. */
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator

    /** Opens a list at the current position; its iterator closes it when hasNextElement returns false. */
    fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator
}

interface PrimitiveDeserializer {
    fun deserializeString(): String
    fun deserializeInt(): Int
    fun deserializeInstant(format: TimestampFormat): Instant
    fun deserializeNull()
}

interface FieldIterator : PrimitiveDeserializer {
    /** The index of the next member's descriptor, one that matches no descriptor when unknown, or null at the end. */
    fun findNextFieldIndex(): Int?
    fun skipValue()
}

interface ElementIterator : PrimitiveDeserializer {
    fun hasNextElement(): Boolean
    fun nextHasValue(): Boolean
}

fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T =
    deserializeList(descriptor).block()
