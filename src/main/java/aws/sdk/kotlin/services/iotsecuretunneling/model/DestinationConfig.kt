package aws.sdk.kotlin.services.iotsecuretunneling.model

/**
 * Configuration information for a destination. A destination represents the service and host that the local proxy
 * forms a connection to when the client and local proxy establish a tunnel through an open web socket connection.
 */
public class DestinationConfig private constructor(builder: Builder) {
    /**
     * The desired service to which you'll connect. This can be SSH , which stands for Secure Shell. You must include
     * the SSH service in services for a client access token to be generated. For other possible values, see the
     * services field.
     */
    public val services: List<String> = requireNotNull(builder.services) { "A non-null value must be provided for services" }
    /**
     * The name of the IoT thing to which you'll connect.
     */
    public val thingName: kotlin.String? = builder.thingName

    /**
     * Printing uses List.toString, so services appear as, for example, "[SSH]".
     */
    override fun toString(): String = buildString {
        append("DestinationConfig(")
        append("services=$services,")
        append("thingName=$thingName")
        append(")")
    }

    override fun hashCode(): Int {
        // services is never null after construction, so it needs no 0 fallback, unlike thingName.
        var result = services.hashCode()
        result = 31 * result + (thingName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DestinationConfig

        // List equality is element by element in order, so ["SSH", "VNC"] does not equal ["VNC",
        // "SSH"].
        if (services != other.services) return false
        if (thingName != other.thingName) return false

        return true
    }

    /**
     * build still requires services. That holds here because the builder starts with the current
     * non-null list, unless the block sets it to null.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DestinationConfig {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    /**
     * DSL-style builder for [DestinationConfig]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The desired service to which you'll connect. This can be SSH , which stands for Secure Shell. You must include
         * the SSH service in services for a client access token to be generated. For other possible values, see the
         * services field.
         */
        public var services: List<String>? = null
        /**
         * The name of the IoT thing to which you'll connect.
         */
        public var thingName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DestinationConfig) : this() {
            // The list reference is assigned directly, so the builder and the original share the
            // same list.
            this.services = x.services
            this.thingName = x.thingName
        }

        @PublishedApi
        internal fun build(): DestinationConfig = DestinationConfig(this)

        /**
         * This replaces a missing services value with an empty list, so build passes its
         * requireNotNull check instead of throwing IllegalArgumentException. An empty list is kept
         * as is.
         */
        internal fun correctErrors(): Builder {
            if (services == null) {
                services = emptyList()
            }
            return this
        }
    }

    public companion object {
        /**
         * If the block never sets services, build throws IllegalArgumentException here.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DestinationConfig {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }
}
