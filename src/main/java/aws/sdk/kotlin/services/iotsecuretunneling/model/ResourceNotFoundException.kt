package aws.sdk.kotlin.services.iotsecuretunneling.model

/**
 * The service found no resource, such as a tunnel, under the given id or ARN.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : IotSecureTunnelingException(builder.message) {
    /**
     * DSL-style builder for [ResourceNotFoundException]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        internal fun correctErrors(): Builder = this
    }
}
