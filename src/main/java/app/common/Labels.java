/*
 * Hands out four fixed display strings through a shared instance, each getter returning its
 * private constant unchanged.
 */
package app.common;

/**
 * Fixed display labels.
 */
public final class Labels {

    public static final Labels INSTANCE = new Labels();

    private Labels() {}

    public String getCompany()   { return COMPANY; }
    public String getIsParent()  { return IS_PARENT; }
    public String getOnlooker()  { return ONLOOKER; }

    public String getUnknown() { return UNKNOWN; }


    // ── String constants (kept private; accessed via getters above) ────────────

    private static final String COMPANY  = "Company";
    private static final String IS_PARENT = "Is Parent";
    private static final String ONLOOKER  = "Onlooker";
    /**
     * Lower case, unlike the other three labels, and returned exactly as written.
     */
    private static final String UNKNOWN   = "unknown";
}
