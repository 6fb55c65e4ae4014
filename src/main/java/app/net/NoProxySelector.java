/*
 * Proxy selector, shared as the single INSTANCE, that sends every request directly without a proxy
 * and ignores reported connection failures.
 */
package app.net;

import util.CollectionsKt;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    private NoProxySelector() {
    }

    @Override // java.net.ProxySelector
    public void connectFailed(URI uri, SocketAddress sa, IOException ioException) {
    }

    @Override // java.net.ProxySelector
    public List<Proxy> select(URI uri) {
        // A null URI is rejected with IllegalArgumentException; any other URI yields a one-element
        // list holding Proxy.NO_PROXY.
        if (uri != null) {
            return CollectionsKt.listOf(Proxy.NO_PROXY);
        }
        throw new IllegalArgumentException("uri must not be null");
    }
}
