/*
 * Writes a TimeoutConfig as a JSON object with at most one member.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.serde

import aws.sdk.kotlin.services.iotsecuretunneling.model.TimeoutConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a TimeoutConfig as one JSON object; an unset timeout gives an empty object.
 */
fun serializeTimeoutConfigDocument(serializer: Serializer, input: TimeoutConfig) {
    // The descriptors are rebuilt on every call and name the JSON key that is written below.
    val MAXLIFETIMETIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxLifetimeTimeoutMinutes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXLIFETIMETIMEOUTMINUTES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only null is left out: 0 is still written as {"maxLifetimeTimeoutMinutes":0}, and 30 as
        // {"maxLifetimeTimeoutMinutes":30}.
        input.maxLifetimeTimeoutMinutes?.let { field(MAXLIFETIMETIMEOUTMINUTES_DESCRIPTOR, it) }
    }
}
