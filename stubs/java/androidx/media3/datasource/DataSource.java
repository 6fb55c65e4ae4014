// Stand-in for androidx.media3 (not served by Maven Central): only the members the app calls. No decoder: a player
// keeps its state (source, position, play flag, volume) and reports READY once prepared, so the screens run.
package androidx.media3.datasource;

public interface DataSource {
    interface Factory {
    }
}
