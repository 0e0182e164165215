// Stand-in for the imported runtime: the name of a member in a JSON document.
package aws.smithy.kotlin.runtime.serde.json

data class JsonSerialName(val name: String)
