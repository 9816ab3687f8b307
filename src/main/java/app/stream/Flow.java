package app.stream;

import app.data.Config;
import app.data.Repo;

/**
 * The merged branch app.aerial.DispatchTask 20 builds a flow from these: the flow of a source with its
 * defaults and settings.
 * app.aerial.DispatchTask 20 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class Flow {
    public final Repo repository;
    public final Object defaults;
    public final Config config;

    public Flow(Repo repository, Object defaults, Config config) {
        this.repository = repository;
        this.defaults = defaults;
        this.config = config;
    }
}
