/*
 * Maps the service's tunnel status strings to a closed set of values, keeping any string it does
 * not recognize as SdkUnknown so that the string survives a round trip through value.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.model

public sealed class TunnelStatus {
    public abstract val value: kotlin.String

    public object Closed : TunnelStatus() {
        override val value: kotlin.String = "CLOSED"
        /**
         * toString gives the Kotlin name rather than the wire string: Closed prints as Closed,
         * while its value is CLOSED.
         */
        override fun toString(): kotlin.String = "Closed"
    }

    public object Open : TunnelStatus() {
        override val value: kotlin.String = "OPEN"
        override fun toString(): kotlin.String = "Open"
    }

    public data class SdkUnknown(override val value: kotlin.String) : TunnelStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive; any other string becomes SdkUnknown.
         */
        public fun fromValue(`value`: kotlin.String): TunnelStatus = when (value) {
            "CLOSED" -> Closed
            "OPEN" -> Open
            else -> SdkUnknown(value)
        }
    }
}
