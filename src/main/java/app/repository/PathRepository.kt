package app.repository

/** Where the editor's frame images come from: local files (absolute paths). */
class PathRepository
