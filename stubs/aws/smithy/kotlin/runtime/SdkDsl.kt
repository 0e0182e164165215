// Stand-in for the imported runtime: the DSL marker that every model Builder carries.
package aws.smithy.kotlin.runtime

@DslMarker
annotation class SdkDsl
