/*
 * Carries no members: building it yields an empty response, and correctErrors has nothing to fill,
 * so it returns the builder as it is.
 */
package aws.sdk.kotlin.services.iotsecuretunneling.model

public class UntagResourceResponse private constructor(builder: Builder) {
    /**
     * DSL-style builder for [UntagResourceResponse]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UntagResourceResponse = UntagResourceResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
