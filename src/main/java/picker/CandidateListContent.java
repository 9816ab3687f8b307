package picker;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The content of SchedulePanels.CandidatePicker's AnimatedVisibility (kind 1: the candidates and
 * the picker's onStart): the same lambda as app.ui.render.ComposeLambda kind 1, the kids chooser's
 * rules panel and chosen-app grid, which this hands on to.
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
        return new app.ui.render.ComposeLambda(candidates, kind, onStart).invoke(scope, composerArg, changedArg);
    }
}
