package links

/** The reply of getThirdPartyLinks; its body is read but none of its fields. */
class ThirdPartyLinksResponse
