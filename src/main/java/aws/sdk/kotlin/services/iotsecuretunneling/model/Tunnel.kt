/*
 * Holds a tunnel's full description as an immutable value whose eleven members are all optional
 * and are taken straight from the builder. The companion invoke creates a builder, runs the
 * caller's block on it and builds it; no member goes through requireNotNull, so building never
 * fails for a missing value. toString, hashCode and equals each walk the members in the same
 * alphabetical order. Nested values such as tags, timeoutConfig and the connection states are
 * compared with their own equals.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.model

/**
 * A tunnel as the service describes it: its ids, state, destination, tags and timeout.
 */
public class Tunnel private constructor(builder: Builder) {
    /**
     * Members are read from the builder once, at construction, so reassigning a builder field
     * afterwards does not change this tunnel.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt
    public val description: kotlin.String? = builder.description
    public val destinationConfig: DestinationConfig? = builder.destinationConfig
    public val destinationConnectionState: ConnectionState? = builder.destinationConnectionState
    public val lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedAt
    public val sourceConnectionState: ConnectionState? = builder.sourceConnectionState
    public val status: TunnelStatus? = builder.status
    public val tags: List<Tag>? = builder.tags
    public val timeoutConfig: TimeoutConfig? = builder.timeoutConfig
    public val tunnelArn: kotlin.String? = builder.tunnelArn
    public val tunnelId: kotlin.String? = builder.tunnelId

    /**
     * Each member prints as name=value, with null shown as null and commas between members, so a
     * tunnel with only tunnelId t-1 set ends in tunnelArn=null,tunnelId=t-1).
     */
    override fun toString(): String = buildString {
        append("Tunnel(")
        append("createdAt=$createdAt,")
        append("description=$description,")
        append("destinationConfig=$destinationConfig,")
        append("destinationConnectionState=$destinationConnectionState,")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("sourceConnectionState=$sourceConnectionState,")
        append("status=$status,")
        append("tags=$tags,")
        append("timeoutConfig=$timeoutConfig,")
        append("tunnelArn=$tunnelArn,")
        append("tunnelId=$tunnelId")
        append(")")
    }

    /**
     * Folds the members with the multiply-by-31 scheme, a null member adding 0; for example, if
     * only tunnelId is set, every earlier step leaves 0 and the result is tunnelId.hashCode().
     */
    override fun hashCode(): Int {
        var result = createdAt?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (destinationConfig?.hashCode() ?: 0)
        result = 31 * result + (destinationConnectionState?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedAt?.hashCode() ?: 0)
        result = 31 * result + (sourceConnectionState?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (timeoutConfig?.hashCode() ?: 0)
        result = 31 * result + (tunnelArn?.hashCode() ?: 0)
        result = 31 * result + (tunnelId?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires exactly the same class, then compares every member with ==, so null matches only
     * null and the tags lists must match element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Tunnel

        if (createdAt != other.createdAt) return false
        if (description != other.description) return false
        if (destinationConfig != other.destinationConfig) return false
        if (destinationConnectionState != other.destinationConnectionState) return false
        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (sourceConnectionState != other.sourceConnectionState) return false
        if (status != other.status) return false
        if (tags != other.tags) return false
        if (timeoutConfig != other.timeoutConfig) return false
        if (tunnelArn != other.tunnelArn) return false
        if (tunnelId != other.tunnelId) return false

        return true
    }

    /**
     * DSL-style builder for [Tunnel]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: kotlin.String? = null
        public var destinationConfig: DestinationConfig? = null
        public var destinationConnectionState: ConnectionState? = null
        public var lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var sourceConnectionState: ConnectionState? = null
        public var status: TunnelStatus? = null
        public var tags: List<Tag>? = null
        public var timeoutConfig: TimeoutConfig? = null
        public var tunnelArn: kotlin.String? = null
        public var tunnelId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Tunnel = Tunnel(this)

        /**
         * No member is required here, so there is nothing to fill in.
         */
        internal fun correctErrors(): Builder = this
    }

    public companion object {
        /**
         * The block runs on a fresh builder on each call, so values set in one Tunnel { } never
         * leak into another.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Tunnel {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }
}
