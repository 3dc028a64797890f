package com.ht.hantang.testing

import org.junit.rules.ExternalResource
import stub.backend.BackendServer

/**
 * Runs the backend stand-in for one test: starts `BackendServer` on a free port, points the app's
 * base URL setting (system property `hantang.baseUrl`, read by `NetworkModule.baseUrl()`) at it,
 * and stops it afterwards. Use as `@get:Rule val backend = BackendRule()`; `backend.server` gives
 * the server (e.g. `login(phone)`, `lastSmsCode(phone)`, `events()`).
 */
class BackendRule : ExternalResource() {
    lateinit var server: BackendServer
        private set

    override fun before() {
        server = BackendServer.start(0)
        System.setProperty("hantang.baseUrl", server.baseUrl())
    }

    override fun after() {
        System.clearProperty("hantang.baseUrl")
        server.stop()
    }
}
