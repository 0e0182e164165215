/*
 * Holds an immutable pair of an optional last-update time and an optional ConnectionStatus,
 * created only through the nested mutable Builder. The companion invoke and copy each run a
 * caller's block on a Builder, either fresh or seeded from an existing instance, then call build.
 * The private constructor then copies both builder fields into read-only properties. Equality,
 * hashing and the string form all use both fields.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.model

/**
 * The connection state of a tunnel.
 */
public class ConnectionState private constructor(builder: Builder) {
    /**
     * The last time the connection status was updated.
     */
    public val lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedAt
    /**
     * The connection status of the tunnel.
     */
    public val status: ConnectionStatus? = builder.status

    override fun toString(): String = buildString {
        append("ConnectionState(")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("status=$status")
        append(")")
    }

    override fun hashCode(): Int {
        // Combines the two fields with the usual 31 multiplier, counting null as 0; with both
        // fields null the result is 31 * 0 + 0 = 0.
        var result = lastUpdatedAt?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ConnectionState

        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Leaves this instance untouched: the block edits a Builder seeded with its current fields,
     * and a new instance is built from that builder.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ConnectionState {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    /**
     * DSL-style builder for [ConnectionState]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The last time the connection status was updated.
         */
        public var lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * The connection status of the tunnel.
         */
        public var status: ConnectionStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ConnectionState) : this() {
            this.lastUpdatedAt = x.lastUpdatedAt
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): ConnectionState = ConnectionState(this)

        /**
         * Returns the builder unchanged, as neither field has a default to fill in.
         */
        internal fun correctErrors(): Builder = this
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ConnectionState {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }
}
