package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.provider.ActivityNavigator;
import app.util.LocaleHelper;
import com.google.gson.JsonObject;
import com.ixlevio.language.activity.SelectLanguageActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing the app's language from the profile: the list comes from the backend, the choice is applied and sent back. */
@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceTest extends TestBackend.SignedIn {
    @Test
    public void hindiChosenFromTheProfileIsAppliedAndStoredForTheUser() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ActivityNavigator().openLanguageSettings(host, "profile");
        Intent intent = shadowOf(host).getNextStartedActivity();
        SelectLanguageActivity screen = Robolectric.buildActivity(SelectLanguageActivity.class, intent).setup().get();

        RecyclerView list = screen.findViewById(R.id.language_list);
        StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("hi", LocaleHelper.INSTANCE.getSavedLanguage(screen));

        screen.findViewById(R.id.button).performClick();
        JsonObject user = server.collection("users").get(0);
        StartTest.waitFor(() -> user.has("language") && "hi".equals(user.get("language").getAsString()));
    }
}
