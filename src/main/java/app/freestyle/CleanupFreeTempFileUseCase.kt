package app.freestyle

import app.collage2.CollageFileStore

/**
 * Gives access to the free style folder, which is cleared before a new session.
 */
class CleanupFreeTempFileUseCase(val storage: CollageFileStore)
