/*
 * Stand-in for the analytics kit's content-view event: a content name and type.
 */
package unnamed;

public class ContentViewEvent {
    public String contentName;
    public String contentType;

    public ContentViewEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }
}
