package updates;

import android.content.Context;

/**
 * The "self-compile" thread CecTask starts once its checks pass: kind 0 when Home stopped (below
 * Android 12), kind 2 when Home is idle. From Android 12 on the same trigger calls
 * SelfCompileHelper.reinstallSelf directly, so the thread runs that reinstall (in the background).
 * What else told the two kinds apart is not known from any caller; both run the same here.
 */
public final class GuardTask implements Runnable {
    public final Context context;
    public final int kind;

    public GuardTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SelfCompileHelper.reinstallSelf(this.context, true);
    }
}
