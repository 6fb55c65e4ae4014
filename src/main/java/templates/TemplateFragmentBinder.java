/*
 * Provides one static helper that assigns the given ActivityNavigator to a TemplateListFragment's
 * activityNavigator field, with no checks.
 */
package templates;

import com.ixlevio.documents.fragments.TemplateListFragment;

import app.provider.ActivityNavigator;
import fe.b_2;

public abstract class TemplateFragmentBinder implements b_2 {

    public static void bindRecord(TemplateListFragment instance, ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
