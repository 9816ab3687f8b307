package app.settings

import app.home.AppsViewModel

/** Reads one view-model value for a snapshotFlow; kind 29 is the TV source list. */
class ViewModelSnapshotReader(private val viewModel: AppsViewModel, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        29 -> viewModel.getSources()
        else -> throw IllegalStateException("ViewModelSnapshotReader kind $kind")
    }
}
