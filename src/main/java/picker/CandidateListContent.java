package picker;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The content of SchedulePanels.CandidatePicker's AnimatedVisibility (kind 1: the candidates and
 * the picker's onStart). Nothing in the code shows what the list draws, and only the picker's own
 * restart calls the picker, so it draws nothing.
 */
public final class CandidateListContent implements o3.f_2 {
    public final List candidates;
    public final int kind;
    public final Function0 onStart;

    public CandidateListContent(List candidates, int kind, Function0 onStart) {
        this.candidates = candidates;
        this.kind = kind;
        this.onStart = onStart;
    }

    @Override
    public final Object g(Object scope, Object composerArg, Object changedArg) {
        return Unit.INSTANCE;
    }
}
