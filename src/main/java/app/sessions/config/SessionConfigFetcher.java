/*
 * Declares one fetch call taking a Map of data, success and failure p_2 callbacks, and an e_2.
 */
package app.sessions.config;

import Ee.e_2;

import Oe.p_2;

import java.util.Map;

public interface SessionConfigFetcher {
    Object fetch(final Map data,
                 final p_2 onSuccess,
                 final p_2 onFailure,
                 final e_2 continuation);
}
