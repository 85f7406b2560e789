package app.datasource

/**
 * A local data source (an asset or a file) read in one blocking call.
 */
abstract class FontDataSource<T> {
    @Throws(Exception::class)
    abstract fun load(): T
}
