package app.user.sync

/**
 * The server addresses a sign-in reply names: the cluster the user's data lives on, its socket
 * and its web front.
 */
interface ConnectionUrls {
    var clusterUrl: String?
    var webSocketUrl: String?
    var vahaanWebUrl: String?
}
