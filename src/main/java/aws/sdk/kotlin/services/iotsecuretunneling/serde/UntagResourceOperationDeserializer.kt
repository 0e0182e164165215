/*
 * Turns the HTTP response of an UntagResource call into a result or an exception. A success status
 * yields an empty UntagResourceResponse without reading the payload. Any other status goes to
 * throwUntagResourceError, which reads the error code and message from the headers and payload,
 * picks an exception type by that code, attaches AWS error metadata and throws.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.serde

import aws.sdk.kotlin.services.iotsecuretunneling.model.IotSecureTunnelingException
import aws.sdk.kotlin.services.iotsecuretunneling.model.UntagResourceResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UntagResourceOperationDeserializer : HttpDeserializer.NonStreaming<UntagResourceResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): UntagResourceResponse =
        if (!call.response.status.isSuccess()) {
            // throwUntagResourceError returns Nothing, so this branch type-checks against
            // UntagResourceResponse while never producing a value.
            throwUntagResourceError(context, call, payload)
        } else {
            UntagResourceResponse.Builder().apply {
                correctErrors()
            }.build()
        }
}

internal fun throwUntagResourceError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The response is rebuilt around the already-read payload bytes, and the call is copied with
    // it, so the error deserializers below can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // attempt to determine the error code
    val errorDetails = try {
        // If the body cannot be parsed as an error, a generic exception wrapping the cause is
        // thrown, with null error details in its metadata.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // error deserializing the error (the irony)
        val message = "Failed to parse response as 'awsJson1_1' error"
        val err = IotSecureTunnelingException(message, ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    val errorCode = errorDetails.code
    val errorMessage = errorDetails.message

    // Only the code "ResourceNotFoundException" gets its own deserializer; any other code,
    // including an unrecognised one, yields the base exception carrying the parsed message.
    val ex: IotSecureTunnelingException = when (errorCode) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotSecureTunnelingException(errorMessage)
    }

    // attach the AWS error metadata and response
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)

    // Every path through this function ends in a throw, which is what the Nothing return type
    // requires.
    throw ex
}
