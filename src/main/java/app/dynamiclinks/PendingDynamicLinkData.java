package app.dynamiclinks;

import android.net.Uri;

import app.linkdata.DynamicLinkAttributes;
import app.linkdata.DynamicLinkData;

import com.google.android.gms.common.util.DefaultClock;

/**
 * Holds the data of a dynamic link.
 */
public class PendingDynamicLinkData {

    private final DynamicLinkData linkData;
    private final DynamicLinkAttributes attributes;

    /**
     * A null argument leaves both fields null, and getLink then returns null. A timestamp of 0
     * counts as unset and is stamped on the passed object itself. This happens before the
     * attributes are built, so the attributes see the stamped value.
     */
    public PendingDynamicLinkData(final DynamicLinkData json) {
        if (json == null) {
            linkData = null;
            attributes = null;
            return;
        }
        // stamp the data when no timestamp is set yet
        if (json.getTimestamp() == 0) {
            json.setTimestamp(DefaultClock.getInstance().currentTimeMillis());
        }
        linkData = json;
        attributes = new DynamicLinkAttributes(json);
    }

    /**
     * @return The link as a {@link Uri}, or {@code null} if there is no link data or no link.
     */
    public Uri getLink() {
        if (linkData == null) {
            return null;
        }
        String linkString = linkData.getLink();
        return (linkString != null) ? Uri.parse(linkString) : null;
    }

}
