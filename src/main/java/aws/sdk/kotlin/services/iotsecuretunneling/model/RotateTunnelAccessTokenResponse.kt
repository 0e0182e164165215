package aws.sdk.kotlin.services.iotsecuretunneling.model

public class RotateTunnelAccessTokenResponse private constructor(builder: Builder) {
    /**
     * The new token for the destination side of the tunnel.
     */
    public val destinationAccessToken: kotlin.String? = builder.destinationAccessToken
    /**
     * The new token for the source side of the tunnel.
     */
    public val sourceAccessToken: kotlin.String? = builder.sourceAccessToken
    /**
     * The ARN of the tunnel.
     */
    public val tunnelArn: kotlin.String? = builder.tunnelArn

    /**
     * DSL-style builder for [RotateTunnelAccessTokenResponse]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var destinationAccessToken: kotlin.String? = null
        public var sourceAccessToken: kotlin.String? = null
        public var tunnelArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RotateTunnelAccessTokenResponse = RotateTunnelAccessTokenResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
