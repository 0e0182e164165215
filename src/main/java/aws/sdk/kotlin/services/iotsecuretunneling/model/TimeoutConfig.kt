/*
 * Holds an optional tunnel lifetime in minutes as an immutable value built through a DSL builder.
 * Equality, hashing and printing all go through that one member, so two configs with the same
 * minutes, or with both unset, are equal.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.model

/**
 * How long a tunnel may stay open.
 */
public class TimeoutConfig private constructor(builder: Builder) {
    /**
     * The longest time, in minutes, that the tunnel stays open.
     */
    public val maxLifetimeTimeoutMinutes: kotlin.Int? = builder.maxLifetimeTimeoutMinutes

    /**
     * An unset value prints as TimeoutConfig(maxLifetimeTimeoutMinutes=null).
     */
    override fun toString(): String = buildString {
        append("TimeoutConfig(")
        append("maxLifetimeTimeoutMinutes=$maxLifetimeTimeoutMinutes")
        append(")")
    }

    /**
     * The hash is the minutes themselves, so 30 hashes to 30; an unset value and 0 both hash to 0,
     * yet they are not equal.
     */
    override fun hashCode(): Int = maxLifetimeTimeoutMinutes ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TimeoutConfig

        return maxLifetimeTimeoutMinutes == other.maxLifetimeTimeoutMinutes
    }

    /**
     * DSL-style builder for [TimeoutConfig]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var maxLifetimeTimeoutMinutes: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TimeoutConfig = TimeoutConfig(this)

        internal fun correctErrors(): Builder = this
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): TimeoutConfig {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }
}
