/*
 * Checks model values built with the DSL: copying, equality, hashing and printing of
 * ConnectionState and DescribeTunnelResponse, the required services member of DestinationConfig,
 * and case-sensitive enum lookup.
 */
package aws.sdk.kotlin.services.iotsecuretunneling

import aws.sdk.kotlin.services.iotsecuretunneling.model.ConnectionState
import aws.sdk.kotlin.services.iotsecuretunneling.model.ConnectionStatus
import aws.sdk.kotlin.services.iotsecuretunneling.model.DescribeTunnelResponse
import aws.sdk.kotlin.services.iotsecuretunneling.model.DestinationConfig
import aws.sdk.kotlin.services.iotsecuretunneling.model.Tag
import aws.sdk.kotlin.services.iotsecuretunneling.model.Tunnel
import aws.sdk.kotlin.services.iotsecuretunneling.model.TunnelStatus
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ModelTest {
    @Test
    fun modelValuesBuildCopyAndCompare() {
        val state = ConnectionState {
            lastUpdatedAt = Instant(java.time.Instant.ofEpochSecond(60))
            status = ConnectionStatus.Connected
        }
        // copy is expected to keep every member that the block does not set, so only status
        // changes and lastUpdatedAt carries over.
        val moved = state.copy { status = ConnectionStatus.Disconnected }
        assertEquals(state.lastUpdatedAt, moved.lastUpdatedAt)
        assertEquals(ConnectionStatus.Disconnected, moved.status)
        assertNotEquals(state, moved)
        // A copy made with no block must equal the original and have the same hash code.
        assertEquals(state, state.copy())
        assertEquals(state.hashCode(), state.copy().hashCode())
        // Epoch second 60 prints as 1970-01-01T00:01:00Z, and the status prints by its Kotlin
        // name, not as CONNECTED.
        assertEquals("ConnectionState(lastUpdatedAt=1970-01-01T00:01:00Z,status=Connected)", state.toString())

        val response = DescribeTunnelResponse {
            // The tunnel { } block form builds a Tunnel in place and must give the same value as
            // assigning Tunnel { } directly, as checked below.
            tunnel {
                tunnelId = "t-1"
                status = TunnelStatus.Open
                tags = listOf(Tag { key = "team"; value = "lab" })
            }
        }
        val same = DescribeTunnelResponse {
            tunnel = Tunnel {
                tunnelId = "t-1"
                status = TunnelStatus.Open
                tags = listOf(Tag { key = "team"; value = "lab" })
            }
        }
        assertEquals(same, response)
        assertEquals(same.hashCode(), response.hashCode())
        // Unset members print as null, and the nested tunnel prints through Tunnel.toString.
        assertEquals(
            "DescribeTunnelResponse(tunnel=Tunnel(createdAt=null,description=null,destinationConfig=null," +
                "destinationConnectionState=null,lastUpdatedAt=null,sourceConnectionState=null,status=Open," +
                "tags=[Tag(key=team,value=lab)],timeoutConfig=null,tunnelArn=null,tunnelId=t-1))",
            response.toString(),
        )
        // tunnel { } replaces the whole tunnel, so status and tags are gone.
        assertNotEquals(response, response.copy { tunnel { tunnelId = "t-1" } })
    }

    @Test
    fun destinationConfigRequiresServices() {
        // Leaving services unset makes DestinationConfig's build throw IllegalArgumentException.
        assertThrows<IllegalArgumentException> { DestinationConfig { thingName = "gateway" } }
    }

    @Test
    fun enumValuesMatchExactly() {
        assertEquals(ConnectionStatus.Connected, ConnectionStatus.fromValue("CONNECTED"))
        // Lookup is case-sensitive for both enums, and SdkUnknown values compare by their string.
        assertEquals(ConnectionStatus.SdkUnknown("connected"), ConnectionStatus.fromValue("connected"))
        assertEquals(TunnelStatus.Closed, TunnelStatus.fromValue("CLOSED"))
        assertEquals(TunnelStatus.SdkUnknown("open"), TunnelStatus.fromValue("open"))
    }
}
