package app.config2;

/** Told by ServerConfig.reInitialize once the components have been dropped for the new server. */
public interface ReInitializeComponentListener {
    void onReInitialize();
}
