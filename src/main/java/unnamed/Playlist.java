/*
 * Holds one playlist as four strings (ID, thumbnail URL, title and video count), set by the
 * constructor and read through getters; the count is display text, such as "4 Videos" in the
 * tests.
 */
package unnamed;

public class Playlist {

    String id;
    String thumbnailUrl;
    String title;
    String videoCount;

    public Playlist(String id, String thumbnailUrl, String title, String videoCount) {
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        this.videoCount = videoCount;
    }

    public String getId() {
        return id;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoCount() {
        return videoCount;
    }
}
