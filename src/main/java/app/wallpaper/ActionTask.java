/*
 * Bundles three unrelated deferred actions into one Action, chosen by kind, and run() casts the
 * six untyped slots back to the types that branch needs. Kind 0 releases the wallpaper film player
 * and launches a FilmMoveCheck coroutine. Kind 1 starts the TV background scene over two calls,
 * then launches TvBackgroundJob. Any other kind updates a RepoHolder and disposes its old
 * disposable when the repository or key changed. Each slot must hold the type run() casts it to
 * for that kind, or a ClassCastException follows.
 */
package app.wallpaper;

import androidx.media3.common.Player;
import android.content.Context;

import app.aerial.DisposableEntry;
import androidx.compose.runtime.MutableState;
import repo.Disposable;
import repo.Repo;
import repo.RepoHolder;
import repo.RepoKind;
import aerial.mitv.AerialLog;
import androidx.compose.animation.core.Animatable;
import functions.Action;
import checks.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlin.Unit;

public final class ActionTask implements Action {
    /**
     * Selects the branch of run(): 0, 1, or any other value for the RepoHolder update.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public ActionTask(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Builds a kind 0 task; readyState goes to third and the player to fourth, the slots case 0
     * reads them back from.
     */
    public ActionTask(CoroutineScope scope, MutableState playerState, BitmapLoader player, PlayerHolder2 filmHolder, MutableState readyState, Animatable animationDriver) {
        this.kind = 0;
        this.first = scope;
        this.second = playerState;
        this.fourth = player;
        this.fifth = filmHolder;
        this.third = readyState;
        this.sixth = animationDriver;
    }
    @Override
    public final Object run() {
        switch (this.kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) first;
                MutableState playerState = (MutableState) second;
                BitmapLoader filmFramePlayer = (BitmapLoader) fourth;
                PlayerHolder2 filmHolder = (PlayerHolder2) fifth;
                MutableState readyState = (MutableState) third;
                Animatable animationDriver = (Animatable) sixth;

                // With no player in the state, nothing is released or launched and the result is
                // false, otherwise true, so kind 0 returns a Boolean while the other kinds return
                // Unit.
                Player player = (Player) playerState.getValue();
                if (player == null)
                    return false;
                AerialLog.log("wallpaper film lets go as Aerial stops");
                FilmWallpaperNamesKt.releaseFilm(filmFramePlayer, filmHolder, playerState, readyState);
                CoroutineUtils.launch(scope, null, new FilmMoveCheck(animationDriver, null, 5), 3);

                return true;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) first;
                MutableState readyTvScene = (MutableState) second;
                MutableState readyTvBackground = (MutableState) third;
                MutableState readyBitmap = (MutableState) fourth;
                MutableState bitmap = (MutableState) fifth;
                Context context = (Context) sixth;

                // Once the scene has started, later calls change nothing.
                boolean started = (boolean) readyTvScene.getValue();
                if (started) return Unit.INSTANCE;

                boolean backgroundLoaded = (boolean) readyTvBackground.getValue();
                // The first call only marks the background loaded and the scene starts on the next
                // call: false/false becomes background true, then scene true and a new job.
                if (!backgroundLoaded) {
                    readyTvBackground.setValue(true);
                } else {
                    readyTvScene.setValue(true);
                    // Clears the old bitmap and its ready flag before TvBackgroundJob is launched
                    // with those same states.
                    readyBitmap.setValue(false);
                    bitmap.setValue(null);
                    CoroutineUtils.launch(scope, null, new TvBackgroundJob(context, bitmap, readyBitmap, readyTvScene, readyTvBackground, null), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                RepoHolder holder = (RepoHolder) first;
                RepoKind source = (RepoKind) second;
                Repo repository = (Repo) third;
                String repositoryKey = (String) fourth;
                Unit unit = Unit.INSTANCE;
                Object[] remindExtras = (Object[]) sixth;

                // Repo is compared by identity and key by equals; kind, value and inputs are
                // overwritten on each run but never count as a change.
                boolean changed = false;
                if (holder.repo != repository) {
                    holder.repo = repository;
                    changed = true;
                }
                if (!Intrinsics.areEqual(holder.key, repositoryKey)) {
                    holder.key = repositoryKey;
                    changed = true;
                }
                holder.kind = source;
                holder.value = fifth;
                holder.inputs = remindExtras;
                Disposable disposable = holder.disposable;
                // Disposal happens only when an entry exists and something changed; the field is
                // nulled before refresh() is called.
                if (disposable != null && changed) {
                    ((DisposableEntry) disposable).dispose();
                    holder.disposable = null;
                    holder.refresh();
                }
                return unit;
            }
        }
    }
}
