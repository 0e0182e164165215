/*
 * Checks JSON in both directions: a full OpenTunnelRequest must serialize to a fixed method, path,
 * headers and body, and tunnel and summary documents must read back into the expected model
 * values. The cases cover dropped null members, kept empty lists, unknown members, null list
 * elements and fractional epoch seconds. Whole Tunnel values are compared through the model's
 * equals, while summaries are checked member by member.
 */
package aws.sdk.kotlin.services.iotsecuretunneling

import aws.sdk.kotlin.services.iotsecuretunneling.model.ConnectionState
import aws.sdk.kotlin.services.iotsecuretunneling.model.ConnectionStatus
import aws.sdk.kotlin.services.iotsecuretunneling.model.DestinationConfig
import aws.sdk.kotlin.services.iotsecuretunneling.model.OpenTunnelRequest
import aws.sdk.kotlin.services.iotsecuretunneling.model.Tag
import aws.sdk.kotlin.services.iotsecuretunneling.model.TimeoutConfig
import aws.sdk.kotlin.services.iotsecuretunneling.model.Tunnel
import aws.sdk.kotlin.services.iotsecuretunneling.model.TunnelStatus
import aws.sdk.kotlin.services.iotsecuretunneling.serde.OpenTunnelOperationSerializer
import aws.sdk.kotlin.services.iotsecuretunneling.serde.deserializeTunnelDocument
import aws.sdk.kotlin.services.iotsecuretunneling.serde.deserializeTunnelSummaryDocument
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DocumentTest {
    /**
     * Wraps java.time.Instant.ofEpochSecond so that expected timestamps can be written as seconds
     * plus nanoseconds; for example, seconds(1700000000, 500_000_000) is half a second after
     * seconds(1700000000).
     */
    private fun seconds(s: Long, nanos: Long = 0) = Instant(java.time.Instant.ofEpochSecond(s, nanos))

    /**
     * Each call serializes with a fresh, empty ExecutionContext.
     */
    private fun openTunnel(request: OpenTunnelRequest) = OpenTunnelOperationSerializer().serialize(ExecutionContext(), request)

    @Test
    fun openTunnelRequest() {
        val http = openTunnel(
            OpenTunnelRequest {
                description = "lab"
                destinationConfig = DestinationConfig { services = listOf("SSH", "VNC"); thingName = "gw" }
                tags = listOf(Tag { key = "a"; value = "1" }, Tag { key = "b"; value = "2" })
                timeoutConfig = TimeoutConfig { maxLifetimeTimeoutMinutes = 30 }
            },
        )
        // The request is expected as a POST to the root path; the operation name appears in the
        // X-Amz-Target header, not in the path.
        assertEquals("POST /", "${http.method} ${http.path}")
        assertEquals(
            mapOf("Content-Type" to "application/x-amz-json-1.1", "X-Amz-Target" to "IoTSecuredTunneling.OpenTunnel"),
            http.headers,
        )
        // The members are expected in the order description, destinationConfig, tags,
        // timeoutConfig, with no whitespace, and the tags in the order given.
        assertEquals(
            """{"description":"lab","destinationConfig":{"services":["SSH","VNC"],"thingName":"gw"},""" +
                """"tags":[{"key":"a","value":"1"},{"key":"b","value":"2"}],"timeoutConfig":{"maxLifetimeTimeoutMinutes":30}}""",
            http.body.decodeToString(),
        )
    }

    @Test
    fun openTunnelBodyLeavesNullsOutAndKeepsEmptyTags() {
        // Null members are left out entirely, but an empty tags list is still written as [].
        assertEquals("""{"tags":[]}""", openTunnel(OpenTunnelRequest { tags = emptyList() }).body.decodeToString())
    }

    @Test
    fun tunnelDocument() {
        // Timestamps are plain epoch seconds and connection states are nested objects;
        // sourceConnectionState has no lastUpdatedAt, so that member is expected to stay unset.
        val json = """{"createdAt":1700000000,"description":"lab","destinationConfig":{"services":["SSH"],"thingName":"gw"},
            "destinationConnectionState":{"lastUpdatedAt":1700000060,"status":"CONNECTED"},"lastUpdatedAt":1700000120,
            "sourceConnectionState":{"status":"DISCONNECTED"},"status":"OPEN","tags":[{"key":"a","value":"1"}],
            "timeoutConfig":{"maxLifetimeTimeoutMinutes":30},"tunnelArn":"arn:t-1","tunnelId":"t-1"}"""
        val expected = Tunnel {
            createdAt = seconds(1700000000)
            description = "lab"
            destinationConfig = DestinationConfig { services = listOf("SSH"); thingName = "gw" }
            destinationConnectionState = ConnectionState { lastUpdatedAt = seconds(1700000060); status = ConnectionStatus.Connected }
            lastUpdatedAt = seconds(1700000120)
            sourceConnectionState = ConnectionState { status = ConnectionStatus.Disconnected }
            status = TunnelStatus.Open
            tags = listOf(Tag { key = "a"; value = "1" })
            timeoutConfig = TimeoutConfig { maxLifetimeTimeoutMinutes = 30 }
            tunnelArn = "arn:t-1"
            tunnelId = "t-1"
        }
        // Compares whole Tunnel values through Tunnel.equals, so any member that is read wrongly
        // or left over fails the test.
        assertEquals(expected, deserializeTunnelDocument(JsonDeserializer(json.toByteArray())))
    }

    @Test
    fun tunnelDocumentSkipsUnknownAndNullTagsAndReadsFractions() {
        // The extra member holds a nested object and array that must be skipped whole, the null
        // tag must be dropped, and createdAt comes after tags to show that member order does not
        // matter.
        val json = """{"extra":{"x":[1]},"tags":[{"key":"a","value":"1"},null,{"key":"b","value":"2"}],"createdAt":1700000000.5}"""
        val tunnel = deserializeTunnelDocument(JsonDeserializer(json.toByteArray()))
        assertEquals(listOf(Tag { key = "a"; value = "1" }, Tag { key = "b"; value = "2" }), tunnel.tags)
        // 1700000000.5 seconds must give 500_000_000 nanoseconds.
        assertEquals(seconds(1700000000, 500_000_000), tunnel.createdAt)
    }

    @Test
    fun tunnelSummaryDocument() {
        // Small values such as 60 and 120 are read as seconds after the epoch.
        val json = """{"createdAt":60,"description":"lab","lastUpdatedAt":120,"status":"CLOSED","tunnelArn":"arn:t-1","tunnelId":"t-1"}"""
        val summary = deserializeTunnelSummaryDocument(JsonDeserializer(json.toByteArray()))
        assertEquals(seconds(60), summary.createdAt)
        assertEquals("lab", summary.description)
        assertEquals(seconds(120), summary.lastUpdatedAt)
        assertEquals(TunnelStatus.Closed, summary.status)
        assertEquals("arn:t-1", summary.tunnelArn)
        assertEquals("t-1", summary.tunnelId)
    }
}
