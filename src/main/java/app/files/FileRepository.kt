package app.files

/**
 * File store of the layer screens, created lazily by their view models on the first image load.
 * The layer image itself is fetched into the layers folder by app.callbacks2.RepositoryTask.
 */
class FileRepository

/** The layer gallery's name for the same store. */
typealias FileSource = FileRepository
