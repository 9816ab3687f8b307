/*
 * A two-argument function over a CoroutineScope and a Continuation that reads one piece of TV
 * state from the Application, with kind choosing which. i builds a fresh copy through k and runs
 * its m; k carries the application and kind over to the new object. Kinds 0 and 4 return
 * TvInputSources.mode, 1 and 5 the backlight level, 2 and 6 the input list, and 3 a Triple of
 * network status, volume state and inputs. Each branch only calls plain methods, so m returns its
 * value directly.
 */
package app.home;

import aerial.mitv.BacklightUtils;
import aerial.mitv.TvInputSources;
import aerial.mitv.NetworkStatus;
import aerial.mitv.VolumeStatus;

import android.app.Application;

import kotlin.Unit;

import java.util.ArrayList;
import kotlin.Triple;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartupLoader extends g3.i_2 implements Function2<Object, Object, Object> {
    // Selects which of the loads below runs.
    public final int kind;
    public final Application application;

    public StartupLoader(Application application, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                // k keeps the same kind, so every case here takes the same path and the switch
                // only repeats it.
                return ((StartupLoader) k(continuation, scope)).m(Unit.INSTANCE);
            case 1:
                return ((StartupLoader) k(continuation, scope)).m(Unit.INSTANCE);
            case 2:
                return ((StartupLoader) k(continuation, scope)).m(Unit.INSTANCE);
            case 3:
                return ((StartupLoader) k(continuation, scope)).m(Unit.INSTANCE);
            case 4:
                return ((StartupLoader) k(continuation, scope)).m(Unit.INSTANCE);
            case 5:
                return ((StartupLoader) k(continuation, scope)).m(Unit.INSTANCE);
            default:
                return ((StartupLoader) k(continuation, scope)).m(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                return new StartupLoader(this.application, continuation, 0);
            case 1:
                return new StartupLoader(this.application, continuation, 1);
            case 2:
                return new StartupLoader(this.application, continuation, 2);
            case 3:
                return new StartupLoader(this.application, continuation, 3);
            case 4:
                return new StartupLoader(this.application, continuation, 4);
            case 5:
                return new StartupLoader(this.application, continuation, 5);
            default:
                // Kinds above 6 and below 0 both land here, so the copy's kind becomes 6 and it
                // reads the input list.
                return new StartupLoader(this.application, continuation, 6);
        }
    }

    @Override
    public final Object m(Object obj) {
        Application application = this.application;
        switch (this.kind) {
            case 0: {
                // Every branch first passes the incoming value to P.f_2.b0 before reading any
                // state.
                P.f_2.b0(obj);
                int stepCount = TvInputSources.volumeStepCount;
                return TvInputSources.mode(application);
            }
            case 1:
                P.f_2.b0(obj);
                return BacklightUtils.getBacklightLevel(application, true);
            case 2: {
                P.f_2.b0(obj);
                int stepCount = TvInputSources.volumeStepCount;
                return TvInputSources.listAllInputs(application);
            }
            case 3: {
                P.f_2.b0(obj);
                int stepCount = TvInputSources.volumeStepCount;
                // These three reads happen one after another, so the network, volume and input
                // values may come from slightly different moments.
                NetworkStatus networkStatus = TvInputSources.getNetworkStatus(application);
                VolumeStatus volumeStatus = TvInputSources.getVolumeState(application);
                ArrayList inputList = TvInputSources.listAllInputs(application);
                // The Triple's order is network, volume, inputs, and anything unpacking it depends
                // on that order.
                return new Triple(networkStatus, volumeStatus, inputList);
            }
            case 4: {
                P.f_2.b0(obj);
                int stepCount = TvInputSources.volumeStepCount;
                return TvInputSources.mode(application);
            }
            case 5:
                P.f_2.b0(obj);
                return BacklightUtils.getBacklightLevel(application, true);
            // Covers kind 6 and any value outside 0 to 5.
            default: {
                P.f_2.b0(obj);
                int stepCount = TvInputSources.volumeStepCount;
                return TvInputSources.listAllInputs(application);
            }
        }
    }
}
