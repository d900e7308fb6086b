package app.core.util

/**
 * A lazy value for one thread only, with no locking.
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
