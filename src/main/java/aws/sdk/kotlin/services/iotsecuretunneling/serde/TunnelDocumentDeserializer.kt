/*
 * Reads one JSON object into a Tunnel by building a descriptor for each known field, registering
 * them in an object descriptor, and then walking the object's fields in whatever order they
 * arrive. Each matched field is written into a Tunnel.Builder. Nested structs are handed to the
 * separate document readers for destination config, connection states, timeout config and tags.
 * Unknown keys are skipped, and correctErrors runs on the builder just before build.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.serde

import aws.sdk.kotlin.services.iotsecuretunneling.model.Tag
import aws.sdk.kotlin.services.iotsecuretunneling.model.Tunnel
import aws.sdk.kotlin.services.iotsecuretunneling.model.TunnelStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * The nested readers below are passed this same deserializer rather than the struct iterator, so
 * they keep reading from the same input at the current position.
 */
fun deserializeTunnelDocument(deserializer: Deserializer): Tunnel =
    Tunnel.Builder()
        .apply {
            // Each JSON name here must match the wire key exactly, because findNextFieldIndex
            // matches incoming keys against these descriptors and a mismatch sends the value to
            // skipValue.
            val createdAtDescriptor =
                SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
            val descriptionDescriptor =
                SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
            val destinationConfigDescriptor =
                SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("destinationConfig"))
            val destinationConnectionStateDescriptor =
                SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("destinationConnectionState"))
            val lastUpdatedAtDescriptor =
                SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
            val sourceConnectionStateDescriptor =
                SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("sourceConnectionState"))
            val statusDescriptor =
                SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
            val tagsDescriptor =
                SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
            val timeoutConfigDescriptor =
                SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("timeoutConfig"))
            val tunnelArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tunnelArn"))
            val tunnelIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tunnelId"))

            // Only fields registered here can be matched, so adding a field to the model needs
            // both a descriptor above and a when branch below.
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(createdAtDescriptor)
                field(descriptionDescriptor)
                field(destinationConfigDescriptor)
                field(destinationConnectionStateDescriptor)
                field(lastUpdatedAtDescriptor)
                field(sourceConnectionStateDescriptor)
                field(statusDescriptor)
                field(tagsDescriptor)
                field(timeoutConfigDescriptor)
                field(tunnelArnDescriptor)
                field(tunnelIdDescriptor)
            }

            deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                loop@ while (true) {
                    when (findNextFieldIndex()) {
                        // Timestamps are read as epoch seconds, so a value of 1600000000 becomes
                        // the instant that many seconds after the Unix epoch; lastUpdatedAt uses
                        // the same format.
                        createdAtDescriptor.index -> createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                        descriptionDescriptor.index -> description = deserializeString()
                        destinationConfigDescriptor.index -> destinationConfig = deserializeDestinationConfigDocument(deserializer)
                        destinationConnectionStateDescriptor.index -> destinationConnectionState = deserializeConnectionStateDocument(deserializer)
                        lastUpdatedAtDescriptor.index -> lastUpdatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                        sourceConnectionStateDescriptor.index -> sourceConnectionState = deserializeConnectionStateDocument(deserializer)
                        // The wire value is a plain JSON string and is converted through
                        // TunnelStatus.fromValue instead of being stored raw.
                        statusDescriptor.index -> status = TunnelStatus.fromValue(deserializeString())
                        // A null entry in the tags array is consumed with deserializeNull and
                        // dropped by continue, so [tagA, null, tagB] gives a two-element list,
                        // while an empty array gives an empty list rather than null.
                        tagsDescriptor.index -> {
                            tags =
                                deserializer.deserializeList(tagsDescriptor) {
                                    val tagList = mutableListOf<Tag>()
                                    while (hasNextElement()) {
                                        val tag = if (nextHasValue()) {
                                            deserializeTagDocument(deserializer)
                                        } else {
                                            deserializeNull(); continue
                                        }
                                        tagList.add(tag)
                                    }
                                    tagList
                                }
                        }
                        timeoutConfigDescriptor.index -> timeoutConfig = deserializeTimeoutConfigDocument(deserializer)
                        tunnelArnDescriptor.index -> tunnelArn = deserializeString()
                        tunnelIdDescriptor.index -> tunnelId = deserializeString()
                        // A null index means the object has no more fields and ends the loop; any
                        // index not matched above is skipped with skipValue so parsing carries on.
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }

            // This runs only after the struct is fully consumed, so it sees the final value of
            // every field set above.
            correctErrors()
        }
        .build()
