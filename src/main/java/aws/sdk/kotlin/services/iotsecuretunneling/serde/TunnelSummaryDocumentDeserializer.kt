/*
 * Reads one JSON object into a TunnelSummary, using the same descriptor-and-loop pattern as the
 * full tunnel reader but with only six scalar fields and no nested structs. Fields may arrive in
 * any order, and unknown keys are skipped. The builder's correctErrors runs before build, once
 * every present field has been read.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.serde

import aws.sdk.kotlin.services.iotsecuretunneling.model.TunnelStatus
import aws.sdk.kotlin.services.iotsecuretunneling.model.TunnelSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeTunnelSummaryDocument(deserializer: Deserializer): TunnelSummary =
    TunnelSummary.Builder()
        .apply {
            val createdAtDescriptor =
                SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
            val descriptionDescriptor =
                SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
            val lastUpdatedAtDescriptor =
                SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
            val statusDescriptor =
                SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
            val tunnelArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tunnelArn"))
            val tunnelIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tunnelId"))

            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(createdAtDescriptor)
                field(descriptionDescriptor)
                field(lastUpdatedAtDescriptor)
                field(statusDescriptor)
                field(tunnelArnDescriptor)
                field(tunnelIdDescriptor)
            }

            // Every branch reads a scalar value directly, so unlike the tunnel reader no nested
            // document readers are called here.
            deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                loop@ while (true) {
                    when (findNextFieldIndex()) {
                        // Both timestamps are read as epoch seconds, so 1600000000 becomes the
                        // instant that many seconds after the Unix epoch.
                        createdAtDescriptor.index -> createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                        descriptionDescriptor.index -> description = deserializeString()
                        lastUpdatedAtDescriptor.index -> lastUpdatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                        // The status arrives as a string and is converted through
                        // TunnelStatus.fromValue.
                        statusDescriptor.index -> status = TunnelStatus.fromValue(deserializeString())
                        tunnelArnDescriptor.index -> tunnelArn = deserializeString()
                        tunnelIdDescriptor.index -> tunnelId = deserializeString()
                        // A null index ends the object; an index that no branch handles is skipped
                        // with skipValue instead of failing.
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }

            correctErrors()
        }
        .build()
