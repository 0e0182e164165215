// Reads a Tunnel document, prints it as a DescribeTunnel response, then writes an OpenTunnel request from it.
package example

import aws.sdk.kotlin.services.iotsecuretunneling.model.DescribeTunnelResponse
import aws.sdk.kotlin.services.iotsecuretunneling.model.OpenTunnelRequest
import aws.sdk.kotlin.services.iotsecuretunneling.serde.OpenTunnelOperationSerializer
import aws.sdk.kotlin.services.iotsecuretunneling.serde.deserializeTunnelDocument
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import java.io.File

fun main(args: Array<String>) {
    // Reads the whole file named by the first argument into memory; with no argument, args[0]
    // throws ArrayIndexOutOfBoundsException before anything is printed.
    val tunnel = deserializeTunnelDocument(JsonDeserializer(File(args[0]).readBytes()))
    println(DescribeTunnelResponse { this.tunnel = tunnel })

    // Only the description, destination, tags and timeout carry over; the tunnel's ids, connection
    // states, status and timestamps have no place in the request.
    val request = OpenTunnelRequest {
        description = tunnel.description
        destinationConfig = tunnel.destinationConfig
        tags = tunnel.tags
        timeoutConfig = tunnel.timeoutConfig
    }
    // A new, empty ExecutionContext is enough here; the method, path, headers and body of the
    // result are then printed in that order.
    val http = OpenTunnelOperationSerializer().serialize(ExecutionContext(), request)
    println("${http.method} ${http.path}")
    http.headers.forEach { (name, value) -> println("$name: $value") }
    println(http.body.decodeToString())
}
