// Stand-in for the app's server.
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID

class XtmServer(port: Int) {

    var taoPassword = ""
    val update = mutableMapOf("verCode" to "0", "lowVerCode" to "0", "lowMsg" to "", "downUrl" to "")
    val dictionaries = mutableMapOf<String, Map<String, String>>()
    var down = false
    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
    val url = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val key = exchange.requestURI.query.substringAfter("key=")
            val result = when {
                exchange.requestURI.path == "/start" ->
                    mapOf("taoPassword" to taoPassword, "deviceId" to "${UUID.randomUUID()}", "update" to update)
                key in dictionaries -> mapOf("list" to dictionaries[key]!!.map { mapOf("value" to it.key, "flag" to it.value) })
                else -> null
            }
            val answer = if (result == null) mapOf("Status" to 404, "ErrorMsg" to "no dictionary $key")
            else mapOf("Status" to 200, "Result" to result)
            val body = Gson().toJson(answer).toByteArray()
            exchange.sendResponseHeaders(if (down) 500 else 200, 0)
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }
}
