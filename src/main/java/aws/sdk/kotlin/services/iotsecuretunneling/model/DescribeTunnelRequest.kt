/*
 * Carries the single optional tunnel identifier for a describe-tunnel call as an immutable value.
 * It is created through the nested Builder by the companion invoke or by copy, each of which runs
 * a caller's block on a builder and then builds. Equality and hashing depend only on that
 * identifier.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.model

public class DescribeTunnelRequest private constructor(builder: Builder) {
    /**
     * The tunnel to describe.
     */
    public val tunnelId: kotlin.String? = builder.tunnelId

    override fun toString(): String = buildString {
        append("DescribeTunnelRequest(")
        append("tunnelId=$tunnelId")
        append(")")
    }

    override fun hashCode(): Int {
        // A null identifier hashes to 0, so two requests without a tunnelId hash and compare
        // equal.
        return tunnelId?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeTunnelRequest

        if (tunnelId != other.tunnelId) return false

        return true
    }

    /**
     * With the default empty block, copy() returns an equal but separate instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeTunnelRequest {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    /**
     * DSL-style builder for [DescribeTunnelRequest]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The tunnel to describe.
         */
        public var tunnelId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeTunnelRequest) : this() {
            this.tunnelId = x.tunnelId
        }

        @PublishedApi
        internal fun build(): DescribeTunnelRequest = DescribeTunnelRequest(this)

        /**
         * Returns the builder unchanged, so a missing tunnelId stays null.
         */
        internal fun correctErrors(): Builder = this
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeTunnelRequest {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }
}
