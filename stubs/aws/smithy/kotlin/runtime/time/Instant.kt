// Stand-in for the imported runtime: a point in time, wrapping java.time.Instant.
package aws.smithy.kotlin.runtime.time

class Instant(private val value: java.time.Instant) {
    override fun equals(other: Any?): Boolean = other is Instant && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()
}

enum class TimestampFormat {
    /** Seconds since the epoch as a JSON number, which may carry a fraction (1700000000.5). */
    EPOCH_SECONDS,
}
