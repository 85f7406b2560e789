/*
 * A bottom-sheet base that holds one optional callback of any type, set by the host.
 */
package app.dialog

abstract class CallbackBottomSheetDialog<CallBack>(layout: Int = 0) : BaseBottomSheetDialog(layout) {

    var callback: CallBack? = null
}
