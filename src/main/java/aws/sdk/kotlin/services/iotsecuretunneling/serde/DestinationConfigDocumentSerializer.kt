/*
 * Writes a DestinationConfig as a JSON object through the struct serializer, with the service
 * names as a nested array.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.serde

import aws.sdk.kotlin.services.iotsecuretunneling.model.DestinationConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a DestinationConfig as one JSON object; services is always written, thingName only when set.
 */
fun serializeDestinationConfigDocument(serializer: Serializer, input: DestinationConfig) {
    val SERVICES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("services"))
    val THINGNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("thingName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICES_DESCRIPTOR)
        field(THINGNAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Elements are written in list order, and an empty list still writes services as []; for
        // example, SSH and VNC with thingName gw give {"services":["SSH","VNC"],"thingName":"gw"}.
        listField(SERVICES_DESCRIPTOR) {
            for (service in input.services) {
                serializeString(service)
            }
        }
        // Fields appear in the order they are written here, so thingName always follows services.
        input.thingName?.let { field(THINGNAME_DESCRIPTOR, it) }
    }
}
