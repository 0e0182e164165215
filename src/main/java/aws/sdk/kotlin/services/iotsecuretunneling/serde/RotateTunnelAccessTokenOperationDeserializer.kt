/*
 * Reads the response to a RotateTunnelAccessToken call. A non-success status is sent straight to
 * the shared error path, which never returns. Otherwise an empty builder is filled from the JSON
 * body with the two access tokens and the tunnel ARN, then finished and built. The body is parsed
 * only after the status check has passed.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.serde

import aws.sdk.kotlin.services.iotsecuretunneling.model.RotateTunnelAccessTokenResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class RotateTunnelAccessTokenOperationDeserializer : HttpDeserializer.NonStreaming<RotateTunnelAccessTokenResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RotateTunnelAccessTokenResponse {
        val response = call.response

        // The status is checked before any body parsing, so an error body is never read as a
        // success response. Because the throw helper returns Nothing, execution continues past
        // this line only on success.
        if (!response.status.isSuccess()) throwRotateTunnelAccessTokenError(context, call, payload)

        val builder = RotateTunnelAccessTokenResponse.Builder()

        // A null payload yields a response with all three fields left unset.
        if (payload != null) {
            deserializeRotateTunnelAccessTokenOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * RotateTunnelAccessToken has the same errors as UntagResource, so it takes the same error path.
 */
private fun throwRotateTunnelAccessTokenError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing = throwUntagResourceError(context, call, payload)

private fun deserializeRotateTunnelAccessTokenOperationBody(builder: RotateTunnelAccessTokenResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These JSON keys must match the response body exactly; a key spelled any other way falls
    // through to skipValue and is dropped.
    val DESTINATIONACCESSTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationAccessToken"))
    val SOURCEACCESSTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceAccessToken"))
    val TUNNELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tunnelArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONACCESSTOKEN_DESCRIPTOR)
        field(SOURCEACCESSTOKEN_DESCRIPTOR)
        field(TUNNELARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may arrive in any order. If a key appears twice, the later value overwrites the
        // earlier one on the builder. For example, {"tunnelArn":"a","extra":true} sets only
        // tunnelArn and skips extra.
        loop@while (true) {
            when (findNextFieldIndex()) {
                DESTINATIONACCESSTOKEN_DESCRIPTOR.index -> builder.destinationAccessToken = deserializeString()
                SOURCEACCESSTOKEN_DESCRIPTOR.index -> builder.sourceAccessToken = deserializeString()
                TUNNELARN_DESCRIPTOR.index -> builder.tunnelArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
