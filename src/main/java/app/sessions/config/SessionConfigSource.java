/*
 * Three nullable settings plus fetchDefault; DefaultImpls.fetchDefault ignores both arguments and
 * returns u_2.a.
 */
package app.sessions.config;

import Ae.u_2;

import Ee.e_2;

import Ze.a_2;

public interface SessionConfigSource {
    Boolean isSessionEnabled();
    a_2 getRestartTimeout();
    Double getSamplingRate();

    abstract class DefaultImpls {
        public static Object fetchDefault(final SessionConfigSource source, final e_2 continuation) {
            return u_2.a;
        }
    }

    Object fetchDefault(final e_2 continuation);
}
