/*
 * Maps the service's connection status strings to two singleton cases. Any other string is wrapped
 * in SdkUnknown, so an unrecognised value is kept instead of causing a failure.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.model

public sealed class ConnectionStatus {
    public abstract val value: kotlin.String

    public object Connected : ConnectionStatus() {
        override val value: kotlin.String = "CONNECTED"
        override fun toString(): kotlin.String = "Connected"
    }

    public object Disconnected : ConnectionStatus() {
        override val value: kotlin.String = "DISCONNECTED"
        override fun toString(): kotlin.String = "Disconnected"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ConnectionStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "connected" becomes SdkUnknown("connected"),
         * not Connected.
         */
        public fun fromValue(`value`: kotlin.String): ConnectionStatus = when (value) {
            "CONNECTED" -> Connected
            "DISCONNECTED" -> Disconnected
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the two known cases; SdkUnknown values are never included.
         */
        public fun values(): kotlin.collections.List<ConnectionStatus> = values

        private val values: kotlin.collections.List<ConnectionStatus> = listOf(
            Connected,
            Disconnected
        )
    }
}
