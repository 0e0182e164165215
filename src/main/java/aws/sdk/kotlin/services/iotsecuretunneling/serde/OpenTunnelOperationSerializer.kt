/*
 * Turns an OpenTunnelRequest into an HttpRequest. The serializer class supplies the fixed method,
 * path and headers, then calls the private body helper. The helper describes the four JSON keys,
 * writes whichever request members are set, and returns the finished bytes. Nested values are
 * written by separate document functions passed in by reference.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.serde

import aws.sdk.kotlin.services.iotsecuretunneling.model.OpenTunnelRequest
import aws.smithy.kotlin.runtime.http.HttpRequest
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes an OpenTunnel call as a JSON 1.1 request: POST / with the operation named in X-Amz-Target.
 */
class OpenTunnelOperationSerializer : HttpSerializer.NonStreaming<OpenTunnelRequest> {
    override fun serialize(context: ExecutionContext, input: OpenTunnelRequest): HttpRequest {
        // The content type and the target together tell the service which protocol and operation
        // to apply; the body alone does not name the operation.
        val headers = mapOf(
            "Content-Type" to "application/x-amz-json-1.1",
            "X-Amz-Target" to "IoTSecuredTunneling.OpenTunnel",
        )
        return HttpRequest("POST", "/", headers, serializeOpenTunnelOperationBody(context, input))
    }
}

/**
 * The body is a single JSON object, and its keys appear in the order the members are written
 * below. The context parameter is not read here.
 */
private fun serializeOpenTunnelOperationBody(context: ExecutionContext, input: OpenTunnelRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a value kind with its JSON key. They are built again on every call,
    // and nothing is shared between requests.
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DESTINATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("destinationConfig"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val TIMEOUTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("timeoutConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(DESTINATIONCONFIG_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TIMEOUTCONFIG_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null member is left out of the object entirely rather than written as a JSON null, so
        // a request with nothing set gives {}.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.destinationConfig?.let { field(DESTINATIONCONFIG_DESCRIPTOR, it, ::serializeDestinationConfigDocument) }
        // The tags key is written only when the list is non-null; a non-null empty list still
        // writes "tags" with an empty array.
        if (input.tags != null) {
            listField(TAGS_DESCRIPTOR) {
                for (tag in input.tags) {
                    // Each tag is wrapped so that its own fields are written as one array element
                    // by the tag document function.
                    serializeSdkSerializable(tag.asSdkSerializable(::serializeTagDocument))
                }
            }
        }
        input.timeoutConfig?.let { field(TIMEOUTCONFIG_DESCRIPTOR, it, ::serializeTimeoutConfigDocument) }
    }
    // The bytes are read out only after serializeStruct has closed the object.
    return serializer.toByteArray()
}
