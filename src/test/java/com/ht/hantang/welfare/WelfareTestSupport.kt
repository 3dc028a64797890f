package com.ht.hantang.welfare

import app.compose.ComposeHelpers
import com.ht.hantang.testing.BackendRule
import com.welderex.playlet.common.base.BaseApplication
import java.net.HttpURLConnection
import java.net.URL

/** Logs a new user in (token into the app's preferences) with [coins]; [alipay] binds an Alipay account on the server. */
fun BackendRule.signIn(phone: String, coins: Int, alipay: Boolean): String {
    val token = server.login(phone)
    if (coins > 0) server.grantCoins(token, coins, "签到奖励")
    if (alipay) post(token, "withdrawal/bind/alipay", """{"code":"alipay-auth-$phone"}""")
    ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0).edit().putString("user_token", token).commit()
    return token
}

/** A request straight to the server, for what no screen of the app does (binding an account). */
fun BackendRule.post(token: String, path: String, body: String) {
    val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("token", token)
    c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use { it.write(body.toByteArray()) }
    check(c.responseCode == 200) { "$path: ${c.responseCode}" }
    c.inputStream.close()
}
