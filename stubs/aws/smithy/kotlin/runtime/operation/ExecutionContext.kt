// Stand-in for the imported runtime: the context that an operation's serde receives. It carries nothing here.
package aws.smithy.kotlin.runtime.operation

class ExecutionContext
