package aws.sdk.kotlin.services.iotsecuretunneling.model

/**
 * A key and value put on a tunnel.
 */
public class Tag private constructor(builder: Builder) {
    public val key: kotlin.String = requireNotNull(builder.key) { "A non-null value must be provided for key" }
    public val value: kotlin.String = requireNotNull(builder.value) { "A non-null value must be provided for value" }

    override fun toString(): String = buildString {
        append("Tag(")
        append("key=$key,")
        append("value=$value")
        append(")")
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Tag

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    /**
     * DSL-style builder for [Tag]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var key: kotlin.String? = null
        public var value: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Tag = Tag(this)

        /**
         * A missing key or value becomes an empty string, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            if (key == null) key = ""
            if (value == null) value = ""
            return this
        }
    }

    public companion object {
        /**
         * If the block leaves key or value unset, build throws IllegalArgumentException here.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Tag {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }
}
