package app.style

/**
 * The editor's background style settings (EditorViewModel.styleRepository); the background
 * rotation and flips are rendered against it by [StyleParams].
 */
interface StyleSettings
