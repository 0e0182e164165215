/*
 * Reads one JSON object into a ConnectionState by matching member names against field descriptors
 * and filling a builder. Members may come in any order, unknown ones are skipped, and
 * correctErrors runs before build.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.serde

import aws.sdk.kotlin.services.iotsecuretunneling.model.ConnectionState
import aws.sdk.kotlin.services.iotsecuretunneling.model.ConnectionStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Builds a ConnectionState from one JSON object; members absent from the input stay unset.
 */
fun deserializeConnectionStateDocument(deserializer: Deserializer): ConnectionState =
    ConnectionState.Builder()
        .apply {
            val lastUpdatedAtDescriptor =
                SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
            val statusDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(lastUpdatedAtDescriptor)
                field(statusDescriptor)
            }

            // findNextFieldIndex gives the index of the next known member, or null once the object
            // closes; skipValue consumes the whole value of an unknown member so that reading
            // stays in step.
            deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                loop@ while (true) {
                    when (findNextFieldIndex()) {
                        // Read as epoch seconds, so 60 becomes 1970-01-01T00:01:00Z; a repeated
                        // key overwrites the earlier value.
                        lastUpdatedAtDescriptor.index -> lastUpdatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                        // fromValue is case-sensitive: CONNECTED maps to Connected, while
                        // connected becomes SdkUnknown(connected).
                        statusDescriptor.index -> status = ConnectionStatus.fromValue(deserializeString())
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }

            correctErrors()
        }
        .build()
