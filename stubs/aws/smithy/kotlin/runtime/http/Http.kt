// Stand-in for the imported runtime: the HTTP request, response and call that the operation serde handle.
// Headers are a plain map here.
package aws.smithy.kotlin.runtime.http

data class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

class HttpRequest(val method: String, val path: String, val headers: Map<String, String>, val body: ByteArray)

data class HttpResponse(val status: HttpStatusCode, val headers: Map<String, String> = emptyMap(), val body: ByteArray? = null)

data class HttpCall(val response: HttpResponse)
