package app.edit;

import app.aerial.data.AerialTask;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The phone page's app rename (PhoneWebHandler, /api/app/name): stores the form's "name" as the
 * custom name of the app [key]. The job itself is AerialTask kind 7 (input: the form, captured:
 * the package); this is the form the page constructs it in, (key, form, completion, kind), and
 * run under runBlocking it hands the scope and continuation straight on.
 */
public final class AppRenameTask implements Function2<Object, Object, Object> {
    public final String key;
    public final LinkedHashMap<String, String> body;
    public final int kind;

    public AppRenameTask(String key, LinkedHashMap<String, String> body, Continuation completion, int kind) {
        this.key = key;
        this.body = body;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object completion) {
        return ((Function2<Object, Object, Object>) (Object) new AerialTask(body, key, kind)).invoke(scope, completion);
    }
}
