package drawing;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * One command of SVG path data (its letter and numbers), as the tile art parses it; toPath draws
 * the commands into a Path through androidx.core's PathParser.
 */
public final class PathNode {
    public final char type;
    public final float[] values;

    public PathNode(char type, float[] values) {
        this.type = type;
        this.values = values;
    }

    /** Appends the commands to path; malformed data throws RuntimeException. */
    public static void toPath(PathNode[] nodes, Path path) {
        StringBuilder data = new StringBuilder();
        for (PathNode node : nodes) {
            data.append(node.type);
            for (int i = 0; i < node.values.length; i++) {
                data.append(i == 0 ? "" : ",").append(node.values[i]);
            }
            data.append(' ');
        }
        PathParser.nodesToPath(PathParser.createNodesFromPathData(data.toString()), path);
    }
}
