package app.wallpaper;

/**
 * Moves valueHolder.i toward the incoming value by decay.a of the gap. For example, i=10 and
 * value=30 give i = 10 + decay.a(20).
 */
public final class AnimatedValueUpdater implements o3.e_2 {
    public final p3.p_2 valueHolder;
    public final o.c0_2 decay;
    public final int mode;

    public AnimatedValueUpdater(p3.p_2 valueHolder, o.c0_2 decay, int mode) {
        this.mode = mode;
        this.valueHolder = valueHolder;
        this.decay = decay;
    }


    @Override
    public final Object i(Object o, Object o2) {
        int req = this.mode;
        float value = (Float) o;
        ((Float) o2).floatValue();
        switch(req){
            case 0:{
                p3.p_2 obj = this.valueHolder;
                float objv = obj.i;
                float vx = this.decay.a(value - objv);
                obj.i = vx + objv;
                break;
            } default: {
                p3.p_2 obj = this.valueHolder;
                float objv = obj.i;
                float vx = this.decay.a(value - objv);
                obj.i = vx + objv;
            }
        }
        return Z2.o_2.a;
    }
}
