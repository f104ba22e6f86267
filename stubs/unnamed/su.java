/*
 * Stand-in for the analytics kit's content-view event: a content name and type.
 */
package unnamed;

public class su {
    public String contentName;
    public String contentType;

    public su a(String contentName) {
        this.contentName = contentName;
        return this;
    }

    public su b(String contentType) {
        this.contentType = contentType;
        return this;
    }
}
