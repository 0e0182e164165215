package aws.sdk.kotlin.services.iotsecuretunneling.serde

import aws.sdk.kotlin.services.iotsecuretunneling.model.RotateTunnelAccessTokenResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class RotateTunnelAccessTokenOperationDeserializer : HttpDeserializer.NonStreaming<RotateTunnelAccessTokenResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RotateTunnelAccessTokenResponse {
        val response = call.response

        // A non-success status goes to the error path before any response body is parsed.
        if (!response.status.isSuccess()) throwRotateTunnelAccessTokenError(context, call, payload)

        val builder = RotateTunnelAccessTokenResponse.Builder()

        // With no payload, the response is built with no body fields set.
        if (payload != null) {
            deserializeRotateTunnelAccessTokenOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
