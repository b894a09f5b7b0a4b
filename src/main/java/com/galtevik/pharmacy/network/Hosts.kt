package com.galtevik.pharmacy.network

/**
 * The server hosts. The fixed hosts are the defaults; the Java system property pharmacy.host
 * (e.g. http://127.0.0.1:8080) points the main API and token refresh at <host>/api/v1/ and the
 * chat REST calls at <host>/chat/api/...; pharmacy.socket (e.g. http://127.0.0.1:8081) is the
 * socket server, else <host> itself.
 */
object Hosts {
    private const val CHAT = "https://chat.pharmacy.example"

    private val host: String? get() = System.getProperty("pharmacy.host")?.trimEnd('/')

    fun api(default: String): String = host?.let { "$it/api/v1/" } ?: default

    fun refresh(default: String): String = api(default)

    /** A chat URL with the chat host replaced by <host>/chat when the setting is on. */
    fun chat(url: String): String = host?.let { url.replace(CHAT, "$it/chat") } ?: url

    fun socket(default: String): String =
        System.getProperty("pharmacy.socket")?.trimEnd('/') ?: host ?: default
}
