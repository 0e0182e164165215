/*
 * Holds the six optional members that a tunnel listing gives for each tunnel, a subset of Tunnel's
 * members without destination, connection states, tags or timeout. The class overrides neither
 * equals nor hashCode, so == treats two summaries with the same values as different objects, and
 * DocumentTest checks each member on its own. Building never fails, since no member is required.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.model

/**
 * The short form of a tunnel that a tunnel listing gives.
 */
public class TunnelSummary private constructor(builder: Builder) {
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt
    public val description: kotlin.String? = builder.description
    public val lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedAt
    public val status: TunnelStatus? = builder.status
    public val tunnelArn: kotlin.String? = builder.tunnelArn
    public val tunnelId: kotlin.String? = builder.tunnelId

    /**
     * DSL-style builder for [TunnelSummary]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: kotlin.String? = null
        public var lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var status: TunnelStatus? = null
        public var tunnelArn: kotlin.String? = null
        public var tunnelId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TunnelSummary = TunnelSummary(this)

        internal fun correctErrors(): Builder = this
    }
}
