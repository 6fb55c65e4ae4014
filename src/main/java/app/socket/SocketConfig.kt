package app.socket

import app.config2.ServerConfig

/** Live updates go over the web socket when the server gives one. */
object SocketConfig {
    @JvmStatic
    fun isSocketEnabled(): Boolean = ServerConfig.getInstance().webSocketUrl.isNotEmpty()
}
