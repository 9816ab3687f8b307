package app.settings

import app.home.AppsViewModel

/**
 * Reads one view-model value for a snapshotFlow; kind 29 is the first commit's NavigationAction
 * default (the same R8 class and captures): the kids and PIN snapshot (restricted, enabled, the
 * allowed apps, whether the sort screen is open, PIN on).
 */
class ViewModelSnapshotReader(private val viewModel: AppsViewModel, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        29 -> NavigationAction(viewModel, kind).invoke()
        else -> throw IllegalStateException("ViewModelSnapshotReader kind $kind")
    }
}
