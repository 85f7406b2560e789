package app.dialog2

/**
 * Base of the nested feature screens of the collage, free style and pip editors (their ad-aware
 * bases extend it): a plain [BaseFragment] on the given layout, with its progress and result
 * helpers.
 */
open class BaseDialogFragment(layoutId: Int) : BaseFragment(layoutId)
