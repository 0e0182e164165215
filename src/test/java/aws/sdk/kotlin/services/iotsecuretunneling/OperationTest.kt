/*
 * Checks the JSON response deserializers for RotateTunnelAccessToken, UntagResource and
 * ResourceNotFoundException against hand-built calls. Each test builds an HttpCall from a status
 * and optional headers, passes the payload bytes as a separate argument, then asserts on the typed
 * result or the thrown exception. The error checks cover its class, message, errorCode and cause.
 * One ExecutionContext is shared by every call.
 */
package aws.sdk.kotlin.services.iotsecuretunneling

import aws.sdk.kotlin.services.iotsecuretunneling.model.IotSecureTunnelingException
import aws.sdk.kotlin.services.iotsecuretunneling.model.ResourceNotFoundException
import aws.sdk.kotlin.services.iotsecuretunneling.serde.ResourceNotFoundExceptionDeserializer
import aws.sdk.kotlin.services.iotsecuretunneling.serde.RotateTunnelAccessTokenOperationDeserializer
import aws.sdk.kotlin.services.iotsecuretunneling.serde.UntagResourceOperationDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class OperationTest {
    private val context = ExecutionContext()

    /**
     * The response has no body of its own, so the check on ex.response?.body expects the
     * deserializer to attach the payload it was given.
     */
    private fun call(status: Int, headers: Map<String, String> = emptyMap()) = HttpCall(HttpResponse(HttpStatusCode(status), headers))

    /**
     * Returns the exception from a 400 UntagResource call, and fails the test if none is thrown or
     * it is not an IotSecureTunnelingException.
     */
    private fun untagError(payload: String, headers: Map<String, String> = emptyMap()) = assertThrows<IotSecureTunnelingException> {
        UntagResourceOperationDeserializer().deserialize(context, call(400, headers), payload.toByteArray())
    }

    @Test
    fun rotateTunnelAccessTokenResponse() {
        val ok = """{"destinationAccessToken":"dst","sourceAccessToken":"src","tunnelArn":"arn:t-1"}""".toByteArray()
        val response = RotateTunnelAccessTokenOperationDeserializer().deserialize(context, call(200), ok)
        assertEquals("dst", response.destinationAccessToken)
        assertEquals("src", response.sourceAccessToken)
        assertEquals("arn:t-1", response.tunnelArn)

        val missing = """{"__type":"aws.example#ResourceNotFoundException:http://x","message":"no tunnel"}""".toByteArray()
        val ex = assertThrows<ResourceNotFoundException> {
            RotateTunnelAccessTokenOperationDeserializer().deserialize(context, call(404), missing)
        }
        assertEquals("no tunnel", ex.message)
        assertEquals("ResourceNotFoundException", ex.errorCode)
        assertArrayEquals(missing, ex.response?.body)
    }

    @Test
    fun untagResourceResponse() {
        assertNotNull(UntagResourceOperationDeserializer().deserialize(context, call(200), "{}".toByteArray()))
        // The body has no __type or code, so only the X-Amzn-Errortype header can select the
        // modeled exception here.
        val ex = assertThrows<ResourceNotFoundException> {
            UntagResourceOperationDeserializer().deserialize(
                context,
                call(404, mapOf("X-Amzn-Errortype" to "ResourceNotFoundException")),
                """{"message":"gone"}""".toByteArray(),
            )
        }
        assertEquals("gone", ex.message)
    }

    @Test
    fun untagResourceErrorsOfOtherCodesAndBadBodies() {
        // An unmodeled code must give the base class itself, not a subclass, and still keep the
        // body's message and code.
        val other = untagError("""{"__type":"ThrottlingException","message":"slow down"}""")
        assertEquals(IotSecureTunnelingException::class, other::class)
        assertEquals("slow down", other.message)
        assertEquals("ThrottlingException", other.errorCode)

        // The error body cannot be read as a JSON object, so the parse failure is expected to be
        // wrapped, with the original error kept as the cause.
        val bad = untagError("<html>")
        assertEquals(IotSecureTunnelingException::class, bad::class)
        assertEquals("Failed to parse response as 'awsJson1_1' error", bad.message)
        assertNotNull(bad.cause)
    }

    @Test
    fun resourceNotFoundExceptionBody() {
        // Expecting "last" means a later duplicate key wins, and the message inside "nested" is
        // not taken for the top-level one.
        val payload = """{"code":"x","message":"first","nested":{"message":"no"},"message":"last"}""".toByteArray()
        assertEquals("last", ResourceNotFoundExceptionDeserializer().deserialize(context, call(404), payload).message)
        assertNull(ResourceNotFoundExceptionDeserializer().deserialize(context, call(404), null).message)
    }
}
