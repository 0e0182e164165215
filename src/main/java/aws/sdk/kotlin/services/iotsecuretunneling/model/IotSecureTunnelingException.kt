package aws.sdk.kotlin.services.iotsecuretunneling.model

/**
 * The error that a call to the service ends in; a code this library does not model gives this class itself.
 */
public open class IotSecureTunnelingException(
    message: kotlin.String? = null,
    cause: kotlin.Throwable? = null,
) : aws.smithy.kotlin.runtime.awsprotocol.ServiceException(message, cause)
