package app.linkdata;

/** The attributes of a resolved dynamic link, read from its data. */
public class DynamicLinkAttributes {

    private final DynamicLinkData data;

    public DynamicLinkAttributes(DynamicLinkData data) {
        this.data = data;
    }
}
