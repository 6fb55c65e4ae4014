/*
 * Opens resources through ResourceStreamLoader.class, so a name without a leading slash resolves
 * relative to the "resources" package; a missing resource logs a warning and yields null, and the
 * caller owns closing the stream.
 */
package resources;

import he.b_2;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResourceStreamLoader implements b_2 {
    private static final Logger logger = Logger.getLogger(ResourceStreamLoader.class.getName());

    // Opens a classpath resource; returns null when it is missing.
    @Override
    public InputStream a(final String fileName) {
        InputStream is = ResourceStreamLoader.class.getResourceAsStream(fileName);

        if (is == null) {
            logger.log(Level.WARNING, String.format("File %s not found", fileName));
        }

        return is;
    }
}
