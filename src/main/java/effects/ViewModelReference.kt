package effects

import app.home.AppsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The settings screen's onSecondAction (run once the About row has been shown), a reference to a
 * method of the home's view model. Which method it names is not known (no name or body survives),
 * so it calls none and does nothing.
 */
class ViewModelReference(vm: AppsViewModel) :
    FunctionReferenceImpl(0, vm, AppsViewModel::class.java, "<unknown>", "<unknown>()V", 0), () -> Any? {
    override fun invoke(): Any? = Unit
}
