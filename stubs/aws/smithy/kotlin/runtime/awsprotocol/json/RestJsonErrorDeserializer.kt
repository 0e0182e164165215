// Stand-in for the imported runtime: finds a JSON error's code and message.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

object RestJsonErrorDeserializer {
    /**
     * The code is the X-Amzn-Errortype header, else the body's __type, else its code, cut to the part after a
     * '#' and before a ':'. Throws when the body is not a JSON object.
     */
    fun deserialize(headers: Map<String, String>, payload: ByteArray?): ErrorDetails {
        val body = mutableMapOf<String, String>()
        if (payload != null && payload.isNotEmpty()) {
            val reader = JsonReader(payload.inputStream().reader())
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                if (reader.peek() == JsonToken.STRING) body[name] = reader.nextString() else reader.skipValue()
            }
            reader.endObject()
        }
        val header = headers.entries.find { it.key.equals("X-Amzn-Errortype", ignoreCase = true) }?.value
        val code = header ?: body["__type"] ?: body["code"]
        return ErrorDetails(code?.substringBefore(':')?.substringAfter('#'), body["message"] ?: body["Message"])
    }
}
