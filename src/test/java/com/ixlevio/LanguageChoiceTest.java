package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.util.LocaleHelper;
import com.google.gson.JsonObject;
import org.junit.Test;

/** Choosing the app's language from the profile's Language row: the list comes from the backend, the choice is applied and sent back. */
public class LanguageChoiceTest extends UserWalk {
    @Test
    public void hindiChosenFromTheProfileIsAppliedAndStoredForTheUser() throws Exception {
        openFromMore("Profile");
        click("Language");
        click("Hindi");
        assertEquals("hi", LocaleHelper.INSTANCE.getSavedLanguage(top()));
        click(R.id.button);
        JsonObject user = server.collection("users").get(0);
        assertTrue(screen(), waitUntil(() -> user.has("language") && "hi".equals(user.get("language").getAsString())));
        // one home, in the chosen language, and nothing under it
        assertTrue(screen(), waitUntil(() -> stack.size() == 1));
    }
}
