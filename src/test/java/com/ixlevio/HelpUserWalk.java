package com.ixlevio;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/** The helpdesk and renewal screens the user's way: entries of the home's "More" grid, which scrolls to them. */
abstract class HelpUserWalk extends UserWalk {
    /** The seeded user with the new subscriptions screens (fms_subscriptions_newui), as the home's seed will hold. */
    void withSubscriptions() {
        server.collection("users").get(0).getAsJsonArray("features").add("fms_subscriptions_newui");
    }

    /** "More", scrolled to its last entry where the entry is not in sight (the grid shows two rows), then the entry with this title. */
    void openMore(String entry) throws Exception {
        if (view(R.id.primary_list) == null) click("More");
        waitUntil(() -> view(R.id.primary_list) != null && ((RecyclerView) view(R.id.primary_list)).getChildCount() > 0);
        RecyclerView more = (RecyclerView) view(R.id.primary_list);
        if (!shows(entry)) more.scrollToPosition(more.getAdapter().getItemCount() - 1);
        settle();
        click(entry);
    }

    /** The texts of the shown text views under v, in order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || !v.isShown()) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The value beside a label ("Category:") in the shown screen. */
    String valueOf(String label) {
        View l = find(label);
        if (l == null) throw new AssertionError("no " + label + "\n" + screen());
        List<String> row = texts((View) l.getParent());
        return row.get(row.indexOf(label) + 1);
    }
}
