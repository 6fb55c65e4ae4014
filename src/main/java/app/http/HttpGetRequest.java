/*
 * Performs one HTTPS GET. execute appends the URL-encoded parameters to the base URL, logs the
 * final URL, opens the connection with 10-second connect and read timeouts, adds the headers
 * collected by addHeader, and reads the whole body as UTF-8 text. The status code and body are
 * returned together as an HttpResponse, and the stream and connection are released whether or not
 * a step throws.
 */
package app.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import logging.Logger;

public class HttpGetRequest {

    private final String baseUrl;

    /**
     * Filled only through addHeader, so headers must be added before execute; a repeated key
     * replaces the earlier value.
     */
    private final Map headers;

    private final Map params;


    public HttpGetRequest(String baseUrl, Map params) {
        this.baseUrl = baseUrl;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Keys are appended as given and only values are URL-encoded in UTF-8, with a null value left
     * empty, so {q="a b", n=null} becomes q=a+b&n=; pairs follow the map's iteration order.
     */
    private String encodeParams(Map params) throws UnsupportedEncodingException {
        StringBuilder encodedParams = new StringBuilder();
        Iterator i = params.entrySet().iterator();
        if (!i.hasNext()) {
            return "";
        }
        Map.Entry firstParam = (Map.Entry) i.next();
        encodedParams.append((String) firstParam.getKey()).append("=").append(firstParam.getValue() != null ? URLEncoder.encode((String) firstParam.getValue(), "UTF-8") : "");
        while (i.hasNext()) {
            Map.Entry param = (Map.Entry) i.next();
            encodedParams.append("&").append((String) param.getKey()).append("=").append(param.getValue() != null ? URLEncoder.encode((String) param.getValue(), "UTF-8") : "");
        }
        return encodedParams.toString();
    }

    private String appendQuery(String url, Map params) throws UnsupportedEncodingException {
        String encodedParams = encodeParams(params);
        if (encodedParams.isEmpty()) return url;
        // A URL that already has a query gets an ampersand joiner unless it already ends with one,
        // so base?x=1 becomes base?x=1&q=a+b; otherwise a question mark starts the query.
        if (url.contains("?")) {
            if (!url.endsWith("&")) encodedParams = "&" + encodedParams;
        } else {
            encodedParams = "?" + encodedParams;
        }
        return url + encodedParams;
    }

    private String readStream(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        char[] buffer = new char[8192];
        StringBuilder sb = new StringBuilder();
        int n;
        while ((n = reader.read(buffer)) != -1) {
            sb.append(buffer, 0, n);
        }
        return sb.toString();
    }

    public HttpResponse execute() throws IOException {
        HttpsURLConnection conn = null;
        InputStream inputStream = null;
        String responseData = null;
        int responseCode;
        try {
            String url = appendQuery(baseUrl, params);
            Logger.getLogger().i("GET Request URL: " + url);

            URL urlObject = new URL(url);
            // The cast requires an https URL; a plain http connection fails here with
            // ClassCastException.
            conn = (HttpsURLConnection) urlObject.openConnection();
            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(10000 /* milliseconds */);
            conn.setRequestMethod("GET");

            for (Map.Entry<String, String> header : (Set<Map.Entry<String, String>>) headers.entrySet())
                conn.addRequestProperty(header.getKey(), header.getValue());

            // Starts the query
            conn.connect();
            responseCode = conn.getResponseCode();
            // getInputStream throws IOException for error statuses, so execute ends with that
            // exception instead of returning the code.
            inputStream = conn.getInputStream();
            if (inputStream != null)
                responseData = readStream(inputStream);
        } finally {
            if (inputStream != null)
                inputStream.close();
            if (conn != null)
                conn.disconnect();
        }
        return new HttpResponse(responseCode, responseData);
    }

    public HttpGetRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

}
