package app.wallpaper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

/**
 * SchedulePanels' composable lambdas that capture nothing. staticRowContent is the trailing content
 * of the guard row (the row's value shows in the panel's hint); nothing in the code shows what it
 * draws, so it draws nothing.
 */
public abstract class SchedulePanelLambdas {
    public static final ComposableLambdaImpl staticRowContent = new ComposableLambdaImpl(-1932545121, false, new EmptyRowContent());

    static final class EmptyRowContent implements o3.e_2 {
        @Override
        public Object i(Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
