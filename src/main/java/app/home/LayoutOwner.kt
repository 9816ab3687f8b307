package app.home

/**
 * The layout callback an AppsViewModel registers as AppTiles.state: invoked, it rebuilds the
 * model's lists; [model] is the AppsViewModel whose layout it is, through which the phone page's
 * layout edits (PhoneWebHandler.applyLayoutOp: LayoutMove, LayoutEdit) reach the layout store
 * and the folder functions.
 */
class LayoutOwner(@JvmField val model: AppsViewModel) : () -> Unit {
    override fun invoke() {
        model.updateLists()
    }
}
