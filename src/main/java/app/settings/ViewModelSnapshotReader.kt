package app.settings

import app.home.AppsViewModel

/** Reads one view-model state for a snapshotFlow; kind 29 is the overlay (PIN) state. */
class ViewModelSnapshotReader(private val viewModel: AppsViewModel, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        29 -> viewModel.pinState()
        else -> throw IllegalStateException("ViewModelSnapshotReader kind $kind")
    }
}
