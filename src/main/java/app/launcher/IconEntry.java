package app.launcher;

import java.util.Objects;

/**
 * One icon offered by the icon library for a package: its id among the package's choices, its
 * path on the icon server ("p/<name>") and its author's key in the credits.
 */
public final class IconEntry {
    public final String id;
    public final String path;
    public final String author;

    public IconEntry(String id, String path, String author) {
        this.id = id;
        this.path = path;
        this.author = author;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IconEntry)) {
            return false;
        }
        IconEntry other = (IconEntry) o;
        return id.equals(other.id) && path.equals(other.path) && author.equals(other.author);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, path, author);
    }

    @Override
    public String toString() {
        return "IconEntry(id=" + id + ", path=" + path + ", author=" + author + ")";
    }
}
