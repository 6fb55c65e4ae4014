package app.linkdata;

/**
 * The data that a dynamic link resolves to: its deep link and the time it was resolved (0 until
 * stamped).
 */
public class DynamicLinkData {

    private final String link;
    private long timestamp;

    public DynamicLinkData(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
