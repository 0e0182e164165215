// Stand-in for the imported runtime: a Deserializer that reads JSON through Gson's JsonReader. Nested
// documents are read from the same deserializer at its current position.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.math.BigDecimal
import java.math.RoundingMode

class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val reader = JsonReader(payload.inputStream().reader())

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        reader.beginObject()
        return Iterator(descriptor.fields)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator {
        reader.beginArray()
        return Iterator(emptyList())
    }

    private inner class Iterator(private val fields: List<SdkFieldDescriptor>) : FieldIterator, ElementIterator {
        override fun findNextFieldIndex(): Int? {
            if (!reader.hasNext()) {
                reader.endObject()
                return null
            }
            val name = reader.nextName()
            return fields.find { it.serialName.name == name }?.index ?: Int.MIN_VALUE
        }

        override fun hasNextElement(): Boolean = reader.hasNext().also { if (!it) reader.endArray() }

        override fun nextHasValue(): Boolean = reader.peek() != JsonToken.NULL

        override fun skipValue() = reader.skipValue()

        override fun deserializeNull() = reader.nextNull()

        override fun deserializeString(): String = reader.nextString()

        override fun deserializeInt(): Int = reader.nextInt()

        /**
         * The format argument is ignored, so every value is read as epoch seconds. For example,
         * -1.5 floors to -2 seconds plus 500000000 nanos. The runtime's deserializers choose their
         * parsing from the format instead.
         */
        override fun deserializeInstant(format: TimestampFormat): Instant {
            val seconds = BigDecimal(reader.nextString())
            val whole = seconds.setScale(0, RoundingMode.FLOOR)
            return Instant(java.time.Instant.ofEpochSecond(whole.toLong(), seconds.subtract(whole).movePointRight(9).toLong()))
        }
    }
}
