package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import app.attachments.Attachment2;
import app.documents.DocumentMessageEvent;
import app.provider.ActivityNavigator;
import backend.BackendServer;
import com.ixlevio.documents.DocumentAttachmentDisplayActivity;
import com.ixlevio.documents.models.DeleteDocumentEventModel;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** A document's attachments, full screen: paging between them and deleting the one shown. */
@RunWith(RobolectricTestRunner.class)
public class DocumentAttachmentsTest {
    private BackendServer server;
    private final List<DocumentMessageEvent> events = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        server = TestBackend.signedIn();
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onDocumentMessage(DocumentMessageEvent event) {
        events.add(event);
    }

    private DocumentAttachmentDisplayActivity open(int position, boolean editable) {
        ArrayList<Attachment2> attachments = new ArrayList<>();
        attachments.add(new Attachment2(server.baseUrl() + "files/policy.jpg", "policy.jpg", 1, null, null, null));
        attachments.add(new Attachment2(server.baseUrl() + "files/rc.jpg", "rc.jpg", 1, null, null, null));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ActivityNavigator().showAttachments(attachments, position, editable, host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(DocumentAttachmentDisplayActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<DocumentAttachmentDisplayActivity> c = Robolectric.buildActivity(DocumentAttachmentDisplayActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    @Test
    public void showsTheChosenAttachmentAndDeletesIt() {
        DocumentAttachmentDisplayActivity readOnly = open(0, false);
        assertNull(shadowOf(readOnly).getOptionsMenu().findItem(R.id.menuDelete));
        assertNotNull(shadowOf(readOnly).getOptionsMenu().findItem(R.id.menuShare));

        DocumentAttachmentDisplayActivity screen = open(1, true);
        ViewPager2 pager = screen.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, screen.findViewById(R.id.previous_arrow_iv).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.next_arrow_iv).getVisibility());

        assertTrue(shadowOf(screen).clickMenuItem(R.id.menuDelete));
        DocumentMessageEvent deleted = events.get(events.size() - 1);
        assertEquals("document_delete_position", deleted.getMessage());
        DeleteDocumentEventModel model = (DeleteDocumentEventModel) deleted.getObject();
        assertEquals("policy.jpg", model.getAttachment().getName());
        assertEquals(Integer.valueOf(0), model.getPosition());
        assertTrue(screen.isFinishing());
    }
}
