package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import com.ixlevio.common.activity.DeeplinkLandingActivity;
import com.ixlevio.user.login.SubLoginActivity;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/** Before any sign-in: the sign-in screen's agreements download as PDFs from the app's server, a link leads to the sign-in. */
public class SignInLinksTest extends UserWalk {
    @Test
    public void agreementsDownloadAsPdfsFromTheAppsServer() throws Exception {
        launch();
        assertTrue(screen(), waitUntil(() -> view(R.id.consent_text) != null));
        TextView consent = (TextView) view(R.id.consent_text);
        Spanned text = (Spanned) consent.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        for (ClickableSpan link : links) link.onClick(consent);

        ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(3, downloads.getRequestCount());
        String[] titles = {"Terms of Use", "Privacy Policy", "Service Agreement"};
        String[] files = {"terms_of_use.pdf", "privacy_policy.pdf", "service_agreement.pdf"};
        for (int i = 0; i < 3; i++) {
            // each document at the address the app is set to, a PDF as the download says (its viewer opens it by that type)
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(i));
            String url = request.getUri().toString();
            assertEquals(server.baseUrl() + "legal/" + files[i], url);
            assertEquals("application/pdf", request.getMimeType().toString());
            HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, get.getResponseCode());
            assertEquals("application/pdf", get.getContentType());
            try (InputStream body = get.getInputStream()) {
                String pdf = new String(body.readAllBytes(), StandardCharsets.ISO_8859_1);
                assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("(" + titles[i] + ")") && pdf.contains("Version 2025-04"));
            }
        }

        // a link before any sign-in: the sign-in (its screen redirected to itself over and over)
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.fleet.example/vehicle-detail?vehicle_id=101"))
                .setClassName(RuntimeEnvironment.getApplication(), DeeplinkLandingActivity.class.getName()));
        assertTrue(screen(), top() instanceof SubLoginActivity);
    }
}
