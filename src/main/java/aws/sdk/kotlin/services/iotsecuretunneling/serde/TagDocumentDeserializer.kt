/*
 * Reads one JSON object into a Tag by looping over its members, assigning key and value and
 * skipping any other member. Tag's build requires both key and value, so correctErrors runs first.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.serde

import aws.sdk.kotlin.services.iotsecuretunneling.model.Tag
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Builds a Tag from one JSON object; a missing key or value becomes an empty string.
 */
fun deserializeTagDocument(deserializer: Deserializer): Tag =
    Tag.Builder()
        .apply {
            val keyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("key"))
            val valueDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("value"))
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(keyDescriptor)
                field(valueDescriptor)
            }

            deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                loop@ while (true) {
                    when (findNextFieldIndex()) {
                        // A repeated key keeps the last value read, and the two members may arrive
                        // in either order.
                        keyDescriptor.index -> key = deserializeString()
                        valueDescriptor.index -> value = deserializeString()
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }

            // Without this call, {"key":"a"} would make build throw IllegalArgumentException; with
            // it, the result is Tag(key=a,value=).
            correctErrors()
        }
        .build()
