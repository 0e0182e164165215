package aws.sdk.kotlin.services.iotsecuretunneling.model

public class OpenTunnelRequest private constructor(builder: Builder) {
    /**
     * Free text that describes the tunnel.
     */
    public val description: kotlin.String? = builder.description
    /**
     * Where the tunnel leads: the thing and its services.
     */
    public val destinationConfig: DestinationConfig? = builder.destinationConfig
    /**
     * The tags to put on the tunnel.
     */
    public val tags: List<Tag>? = builder.tags
    /**
     * How long the tunnel may stay open.
     */
    public val timeoutConfig: TimeoutConfig? = builder.timeoutConfig

    /**
     * DSL-style builder for [OpenTunnelRequest]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var description: kotlin.String? = null
        public var destinationConfig: DestinationConfig? = null
        public var tags: List<Tag>? = null
        public var timeoutConfig: TimeoutConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): OpenTunnelRequest = OpenTunnelRequest(this)

        internal fun correctErrors(): Builder = this
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): OpenTunnelRequest {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }
}
