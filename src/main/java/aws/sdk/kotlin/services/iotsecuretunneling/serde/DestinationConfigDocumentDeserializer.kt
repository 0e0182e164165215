/*
 * Reads one JSON object into a DestinationConfig, taking thingName as a string and services as a
 * list of strings. The field loop matches names in any order and skips unknown members, and the
 * list is read one element at a time. Build rejects a DestinationConfig that has no services, as
 * ModelTest shows, so for input that lacks them correctErrors must run first.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.serde

import aws.sdk.kotlin.services.iotsecuretunneling.model.DestinationConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Builds a DestinationConfig from one JSON object; missing services become an empty list.
 */
fun deserializeDestinationConfigDocument(deserializer: Deserializer): DestinationConfig =
    DestinationConfig.Builder()
        .apply {
            val servicesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("services"))
            val thingNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("thingName"))
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(servicesDescriptor)
                field(thingNameDescriptor)
            }

            deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                loop@ while (true) {
                    when (findNextFieldIndex()) {
                        // A services value replaces the whole list; if the key appears twice, only
                        // the last list is kept.
                        servicesDescriptor.index -> {
                            services =
                                deserializer.deserializeList(servicesDescriptor) {
                                    val serviceList = mutableListOf<String>()
                                    // hasNextElement turns false at the closing bracket, so an
                                    // empty [] gives an empty services list rather than null.
                                    while (hasNextElement()) {
                                        // A null element is consumed and dropped.
                                        val service = if (nextHasValue()) deserializeString() else { deserializeNull(); continue }
                                        // For example, ["SSH",null,"VNC"] yields [SSH, VNC], in
                                        // the same order as the input.
                                        serviceList.add(service)
                                    }
                                    serviceList
                                }
                        }
                        thingNameDescriptor.index -> thingName = deserializeString()
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }

            correctErrors()
        }
        .build()
