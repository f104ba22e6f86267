/*
 * Stand-in for the video library's prepared listener: called once the video can play.
 */
package unnamed;

public interface VideoPreparedListener {
    void onPrepared();
}
