/*
 * Gives h_2 values equality, hash and text forms, each built from the results of their d() and a()
 * methods.
 */
package net.jalvovia;

import Pe.n_2;

import http.body.h_2;

public abstract class ChallengeKt {
    public static final boolean challengesEqual(h_2 challenge, Object other) {
        n_2.j(challenge, "<this>");
        if (other instanceof h_2) {
            h_2 otherChallenge = (h_2) other;
            // Only another h_2 can be equal, and n_2.e must accept both the d() pair and the a()
            // pair.
            if (n_2.e(otherChallenge.d(), challenge.d()) && n_2.e(otherChallenge.a(), challenge.a())) {
                return true;
            }
        }
        return false;
    }

    public static final int challengeHashCode(h_2 challenge) {
        n_2.j(challenge, "<this>");
        // 899 is 29 * 31; if both hashes are 0, the result is 899 * 31 = 27869.
        return ((899 + challenge.d().hashCode()) * 31) + challenge.a().hashCode();
    }

    public static final String challengeToString(h_2 challenge) {
        n_2.j(challenge, "<this>");
        return challenge.d() + " authParams=" + challenge.a();
    }
}
