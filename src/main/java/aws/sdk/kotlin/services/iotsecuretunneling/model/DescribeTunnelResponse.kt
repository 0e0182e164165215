package aws.sdk.kotlin.services.iotsecuretunneling.model

public class DescribeTunnelResponse private constructor(builder: Builder) {
    /**
     * This object includes connection state details (connected/disconnected and the timestamp for that status) as
     * well as information about the tunnel's local and remote clients.
     */
    public val tunnel: Tunnel? = builder.tunnel

    /**
     * The nested tunnel is printed through its own toString.
     */
    override fun toString(): String = buildString {
        append("DescribeTunnelResponse(")
        append("tunnel=$tunnel")
        append(")")
    }

    /**
     * The hash comes only from the tunnel's own hashCode, or 0 when tunnel is null.
     */
    override fun hashCode(): Int {
        return tunnel?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeTunnelResponse

        // Equality defers to Tunnel.equals, so two responses are equal when their tunnels compare
        // equal.
        if (tunnel != other.tunnel) return false

        return true
    }

    /**
     * The builder starts from this response, so the block can replace the tunnel or leave it as it
     * is.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeTunnelResponse {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    /**
     * DSL-style builder for [DescribeTunnelResponse]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * This object includes connection state details (connected/disconnected and the timestamp for that status) as
         * well as information about the tunnel's local and remote clients.
         */
        public var tunnel: Tunnel? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeTunnelResponse) : this() {
            this.tunnel = x.tunnel
        }

        @PublishedApi
        internal fun build(): DescribeTunnelResponse = DescribeTunnelResponse(this)

        /**
         * This object includes connection state details (connected/disconnected and the timestamp for that status) as
         * well as information about the tunnel's local and remote clients.
         */
        public fun tunnel(block: Tunnel.Builder.() -> kotlin.Unit) {
            // This builds a fresh Tunnel from the block alone and replaces any tunnel already set.
            // Fields of the earlier value are not merged in.
            this.tunnel = Tunnel.invoke(block)
        }

        /**
         * tunnel is optional, so nothing is corrected.
         */
        internal fun correctErrors(): Builder = this
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeTunnelResponse {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }
}
