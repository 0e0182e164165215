/*
 * Reads one JSON object into a TimeoutConfig, taking its one known member as an integer and
 * skipping any other member.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.serde

import aws.sdk.kotlin.services.iotsecuretunneling.model.TimeoutConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Builds a TimeoutConfig from one JSON object; an absent timeout stays unset.
 */
fun deserializeTimeoutConfigDocument(deserializer: Deserializer): TimeoutConfig =
    TimeoutConfig.Builder()
        .apply {
            val maxLifetimeTimeoutMinutesDescriptor =
                SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxLifetimeTimeoutMinutes"))
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(maxLifetimeTimeoutMinutesDescriptor)
            }

            deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                loop@ while (true) {
                    when (findNextFieldIndex()) {
                        // For example, {"maxLifetimeTimeoutMinutes":30} gives 30; a repeated key
                        // keeps the last value.
                        maxLifetimeTimeoutMinutesDescriptor.index -> maxLifetimeTimeoutMinutes = deserializeInt()
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }

            // TimeoutConfig's correctErrors returns the builder unchanged, so this call fills
            // nothing, and an empty object builds a config with the minutes unset.
            correctErrors()
        }
        .build()
