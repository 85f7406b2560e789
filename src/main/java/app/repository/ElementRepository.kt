package app.repository

/** Where the editor's layer images come from: local files (absolute paths). */
class ElementRepository
