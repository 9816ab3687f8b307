package app.render;

/** Hit-tests a position, adding the targets under it to hits. */
public interface Renderer {
    void draw(long position, DrawBuffer hits, boolean touch, boolean includeOutside);
}
